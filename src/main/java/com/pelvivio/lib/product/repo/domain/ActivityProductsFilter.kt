/*
 * Holds an optional location, category and status selection for an activity product list,
 * comparable by those three values and passable between Android components through a Parcel.
 * Equality and hashing ignore showStatus, so two filters that differ only in that flag compare
 * equal. The parcel format writes a 0/1 presence flag before each nullable member and writes
 * showStatus last, and createFromParcel must read them back in that same order.
 */
package com.pelvivio.lib.product.repo.domain

import provider.ProviderHolder
import app.product.filter.FilterCache
import android.os.Parcel
import android.os.Parcelable

data class ActivityProductsFilter(
    val location: Location?,
    val category: Category?,
    val status: Status?,
    var showStatus: Boolean = true
) : Parcelable {

    /**
     * A location whose id is -100 stands for the no-location choice, so it matches only when this
     * filter has no location.
     */
    fun isSameLocation(other: Location) =
        if (other.id == -100L) this.location == null else other == this.location

    fun isSameCategory(other: Category) =
        if (other.id == Category.ID_ALL) this.category == null else other == this.category

    fun isSameStatus(other: Status) = this.status == other

    /**
     * With no category selected, returns the cached categories minus their first entry when the
     * provider has an all option, and an empty list otherwise. A cached list of one item also
     * gives an empty list.
     */
    fun getCategoryList(): List<Category> {
        return if (category != null) listOf(category)
        else if (ProviderHolder.sharedProvider.hasAllOption()) {
            // 去掉第一项后返回缓存的品类
            val categories = FilterCache.categories ?: emptyList()
            categories.drop(1)
        }
        else emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActivityProductsFilter

        if (location != other.location) return false
        if (category != other.category) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (location == null) dest.writeInt(0) else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (category == null) dest.writeInt(0) else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (status == null) dest.writeInt(0) else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        dest.writeInt(if (showStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ActivityProductsFilter> {
        override fun createFromParcel(source: Parcel): ActivityProductsFilter {

            // Reads the presence flags in write order: location, category, status, then
            // showStatus.
            val location = if (source.readInt() == 0) null
            else Location.CREATOR.createFromParcel(source)
            val category = if (source.readInt() == 0) null
            else Category.CREATOR.createFromParcel(source)
            val status = if (source.readInt() == 0) null
            else Status.CREATOR.createFromParcel(source)
            val showStatus = source.readInt() != 0


            return ActivityProductsFilter(location, category, status,showStatus)
        }

        override fun newArray(size: Int): Array<ActivityProductsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
