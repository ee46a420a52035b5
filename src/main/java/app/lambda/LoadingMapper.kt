package app.lambda

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.challenge.health.ChallengeListVM
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge

/** Each load request of the challenge list runs one fetch of the user's challenges. */
class LoadingMapper(private val vm: ChallengeListVM) : Function<Boolean, LiveData<ApiResult<List<Challenge>>>> {
    override fun apply(input: Boolean): LiveData<ApiResult<List<Challenge>>> =
        liveData { ChallengeListVM.MyChallengesEventResult(vm).invoke(this) }
}
