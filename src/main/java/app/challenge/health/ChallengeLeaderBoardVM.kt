/*
 * Loads the attendees of one challenge for a leaderboard screen and publishes them through
 * LiveData. initializeRequest posts the current challengeId with a loading state into
 * contentState, and requestAttendees reacts to each posted pair. AttendeesRequest fetches the
 * users from the repository, adds the current user when the list lacks them, switches the page
 * between content and empty, and emits the current user's id with the list. A failed fetch shows
 * an error and emits nothing. challengeId has to be set before initializeRequest runs.
 */
package app.challenge.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.ScreenEventHandler
import app.challenge.ChallengeRepositoryImpl
import app.livedata.AppMediatorLiveData
import app.livedata.SourceObserver
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee
import settings.DateFormatPattern
import state.LoadState

class ChallengeLeaderBoardVM(
    private val systemSettingsRepo: DateFormatPattern
) : ContentPageViewModel() {

    /**
     * Read only when initializeRequest posts it, so a change after that has no effect until the
     * next request.
     */
    var challengeId: String = ""

    private val attendeeRepo = ChallengeRepositoryImpl()

    // Internal MediatorLiveData to manage data flow
    private val contentState = AppMediatorLiveData<Pair<String, LoadState>>()

    // Public LiveData that observers will subscribe to
    val requestAttendees: AppMediatorLiveData<Any> = AppMediatorLiveData<Any>().apply {
        // Add the contentState as a source
        // Each contentState pair is applied as the load state, then mapped to a liveData that runs
        // one AttendeesRequest for that pair (ScreenEventHandler kind 3).
        @Suppress("UNCHECKED_CAST")
        addSource(contentState, SourceObserver(
            ScreenEventHandler(3, this@ChallengeLeaderBoardVM) as (Pair<String, LoadState>) -> LiveData<Any>, this))
    }

    override fun initializeRequest() {
        // postValue hands the pair over on the main thread later, so this may be called from any
        // thread.
        contentState.postValue(challengeId to LoadState.CONTENT_LOADING)
    }

    data class AttendeesRequest(
        val vm: ChallengeLeaderBoardVM,
        val contentData: Pair<String, LoadState>,
        @Suppress("UNUSED_PARAMETER") val completion: kotlin.coroutines.Continuation<*>? = null,
    ) : suspend (LiveDataScope<Pair<Long, List<ChallengeAttendee>>>) -> Unit {
        /**
         * Runs once per contentState pair, querying the repository with the pair's challenge id.
         */
        override suspend operator fun invoke(emitter: LiveDataScope<Pair<Long, List<ChallengeAttendee>>>) {

            when (val result = vm.attendeeRepo.getChallengeUsers(contentData.first)) {
                is ApiResult.Success -> {

                    val attendees = mutableListOf<ChallengeAttendee>()

                    result.data.apply {
                        // With a null or empty list the current attendee is never added, so the
                        // page is shown as empty even when currentAttendee is present.
                        if (!this.attendees.isNullOrEmpty()) {
                            attendees.addAll(this.attendees)

                            //Only if current user isn't in leaderboard
                            if (currentAttendee != null && attendees.none { it.id == currentAttendee.id }) {
                                attendees.add(currentAttendee)
                            }
                        }
                    }

                    vm.showContent(attendees.isNotEmpty())

                    // -1 marks that there is no current attendee, so observers can tell no row is
                    // the signed-in user.
                    val currentUserId = result.data.currentAttendee?.id ?: -1L

                    emitter.emit(Pair(currentUserId, attendees))
                }

                is ApiResult.Failure -> {
                    vm.showContentError(result.error)
                }
            }
        }
    }

    class Factory(
        private val systemSettingsRepo: DateFormatPattern
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Reflection needs modelClass to have a public constructor taking exactly one
            // DateFormatPattern; otherwise getConstructor throws NoSuchMethodException.
            return modelClass
                .getConstructor(DateFormatPattern::class.java)
                .newInstance(systemSettingsRepo)
        }
    }
}
