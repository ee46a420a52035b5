package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * fetchWaitList suspends; the returned Object may be the suspension marker.
 */
public interface WaitListSource {
    Object fetchWaitList(ContinuationImpl completion);
}
