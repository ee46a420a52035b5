package com.pelvivio.link.photo.page

import android.graphics.drawable.Drawable
import com.pelvivio.link.photo.repo.domain.Photo

/** A page of the photo viewer: its photo and the picture loaded for it (null until it loads). */
class PhotoPage(@JvmField val photo: Photo, @JvmField val drawable: Drawable?)
