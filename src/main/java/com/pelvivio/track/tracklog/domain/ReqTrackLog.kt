package com.pelvivio.track.tracklog.domain

/**
 * One track-log entry as the backend takes it: what was done ([action], e.g. 2000 share, 3000
 * save), on which page and item, and when ([time], epoch milliseconds). Equal entries are the
 * same entry (the queue removes sent ones by equality).
 */
data class ReqTrackLog(
    val uuid: String? = null,
    val customerId: String? = null,
    val agencyId: Int = 0,
    val pageUrl: String? = null,
    val action: Int = 0,
    val targetType: String? = null,
    val targetUuid: String? = null,
    val page: Int = 0,
    val mediaUuid: String? = null,
    val remark: String? = null,
    val time: Long = 0,
) {
    companion object
}
