/*
 * A source of the wait list, fetched by one suspend call.
 */
package app.reservation.cancel

import app.util2.ApiResult

interface WaitListSource {
    /**
     * The star-projected result leaves callers to check and cast its data.
     */
    suspend fun fetchWaitList(): ApiResult<*>
}
