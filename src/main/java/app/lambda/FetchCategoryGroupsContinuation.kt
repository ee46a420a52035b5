package app.lambda

import androidx.lifecycle.MutableLiveData

/** The facility detail's favourite flag: LambdaDispatcher kind 0 posts the loaded detail's isFav. */
class FetchCategoryGroupsContinuation {
    @JvmField
    val favoriteState = MutableLiveData<Boolean>()
}
