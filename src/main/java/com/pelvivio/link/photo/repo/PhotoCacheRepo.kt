package com.pelvivio.link.photo.repo

import app.factory.CacheEntity

/**
 * The photos of each day group loaded so far, page by page, kept for the life of the process so
 * the viewer can page back and forth without loading again.
 */
class PhotoCacheRepo private constructor() {

    /** How far a group is loaded: the last page, the totals the backend gave, and whether it ended or failed. */
    data class PageState(
        val currentPage: Int = 0,
        val totalPages: Int = 0,
        val totalItems: Int = 0,
        val allLoaded: Boolean = false,
        val failed: Boolean = false,
    )

    private val photos = HashMap<Long, MutableList<CacheEntity>>()
    private val states = HashMap<Long, PageState>()

    @Synchronized
    fun getPhotos(groupId: Long): List<CacheEntity> = photos[groupId]?.toList() ?: emptyList()

    @Synchronized
    fun getPageState(groupId: Long): PageState? = states[groupId]

    /** Replaces what is kept for the group (a first page). */
    @Synchronized
    fun replacePhotos(groupId: Long, page: Int, totalPages: Int, totalItems: Int, newPhotos: List<CacheEntity>) {
        photos[groupId] = newPhotos.toMutableList()
        states[groupId] = PageState(page, totalPages, totalItems)
    }

    /** Adds a page, skipping photos already kept, and gives back the whole list. */
    @Synchronized
    fun appendPhotos(groupId: Long, page: Int, totalPages: Int, totalItems: Int, newPhotos: List<CacheEntity>): List<CacheEntity> {
        val kept = photos.getOrPut(groupId) { mutableListOf() }
        val known = kept.map { it.uuid }.toHashSet()
        kept.addAll(newPhotos.filter { known.add(it.uuid) })
        states[groupId] = PageState(page, totalPages, totalItems)
        return kept.toList()
    }

    /** Forgets what is kept for the group, so its next load starts again from the first page. */
    @Synchronized
    fun refresh(groupId: Long) {
        photos.remove(groupId)
        states.remove(groupId)
    }

    @Synchronized
    fun markAllLoaded(groupId: Long) {
        states[groupId] = (states[groupId] ?: PageState()).copy(allLoaded = true, failed = false)
    }

    @Synchronized
    fun markLoadFailed(groupId: Long) {
        states[groupId] = (states[groupId] ?: PageState()).copy(failed = true)
    }

    companion object {
        private val shared by lazy { PhotoCacheRepo() }

        @JvmStatic
        fun getInstance(): PhotoCacheRepo = shared
    }
}
