package com.pelvivio.link.photo.repo.domain

/** A change of the photos' status (e.g. reported as inappropriate), with the user's comment. */
data class ReqPhotoUpdate(val uuids: List<String>, val status: Int, val comment: String?)
