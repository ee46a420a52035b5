package familylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state of the all-membership-cards list: loading, the list, or nothing to show. */
class FamilyListViewModel : ViewModel() {
    @JvmField
    val loadingVisible = MutableLiveData(true)

    @JvmField
    val listVisible = MutableLiveData(false)

    @JvmField
    val emptyVisible = MutableLiveData(false)

    fun showLoaded(hasCards: Boolean) {
        loadingVisible.value = false
        listVisible.value = hasCards
        emptyVisible.value = !hasCards
    }
}
