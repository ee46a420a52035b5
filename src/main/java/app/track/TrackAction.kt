package app.track

/** What a track-log entry records (ReqTrackLog.action). */
enum class TrackAction(val code: Int) {
    SHARE(2000),
    SAVE(3000),
}
