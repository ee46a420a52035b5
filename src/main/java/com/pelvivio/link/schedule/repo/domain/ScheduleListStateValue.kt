/*
 * Carries three pieces of schedule list state (a family switch flag, a selected member id and a
 * selected tab index) as a Parcelable, so they can be written to a Parcel and rebuilt from it.
 */
package com.pelvivio.link.schedule.repo.domain

import android.os.Parcel
import android.os.Parcelable

data class ScheduleListStateValue(
    val familySwitchOn: Boolean,
    val selectedMemberId: Long,
    val selectedTabIndex: Int,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (familySwitchOn) 1 else 0)
        dest.writeLong(selectedMemberId)
        dest.writeInt(selectedTabIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleListStateValue> {
            override fun createFromParcel(parcel: Parcel): ScheduleListStateValue {
                // Reads back in the same order they were written: int, long, int. Any nonzero
                // first int becomes true.
                return ScheduleListStateValue(parcel.readInt() != 0, parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ScheduleListStateValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
