package app.track

/** Where a track-log entry was made (ReqTrackLog.page); 0 is a page that is not told apart. */
enum class TrackPage(val code: Int) {
    NONE(0),
}
