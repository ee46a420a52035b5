package com.quarolor.center.repo

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.quarolor.center.repo.model.CenterEntity
import com.quarolor.center.repo.model.ReservationGroupItem
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The agency's centers and sites, one page at a time (page from 1), filtered by a keyword on the
 * name; given a point, each carries its distance in miles and the nearest come first.
 */
interface CenterApi {
    @GET("portal/centers")
    suspend fun getCenters(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("keyword") keyword: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("need_open_hours") needOpenHours: Boolean = true,
    ): ResultEntity<RecordsEntity<CenterEntity>>

    @GET("portal/sites")
    suspend fun getSites(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("keyword") keyword: String? = null,
    ): ResultEntity<RecordsEntity<CenterEntity>>

    /** The reservation groups of a center (sets of facilities booked together). */
    @GET("portal/reservationgroups")
    suspend fun getReservationGroups(@Query("center_id") centerId: Long): ResultEntity<List<ReservationGroupItem>>
}
