package image

/** Told whether an image that [ImageLoader] loads arrived (true) or failed or had no address. */
fun interface ImageOptions {
    fun onResult(loaded: Boolean)
}
