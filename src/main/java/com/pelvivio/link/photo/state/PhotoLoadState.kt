package com.pelvivio.link.photo.state

/** Where the picture of a photo page stands: being fetched, shown, or failed. */
enum class PhotoLoadState { LOADING, LOADED, FAILED }
