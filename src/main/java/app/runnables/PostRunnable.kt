package app.runnables

import anc.feature.registration.view.UpcomingRegistrationsView

/**
 * Work posted to a view's message queue, picked by kind. Kind 2 (UiCallbackLambda kind 6, once the
 * home has loaded): the upcoming registrations list loads for the schedule filter's members.
 */
class PostRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> UpcomingRegistrationsView.createContent(target as UpcomingRegistrationsView)
        }
    }
}
