/*
 * Holds the result of an equipment lookup as two lists, available items and recommended ones, and
 * moves it through a Parcel. Each list is written as a count followed by that many Equipment
 * records. createFromParcel reads them back in the same order, available list first.
 */
package com.quarolor.facility.repo.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class EquipmentListResp(
    val availables: List<Equipment>,
    val recommendations: List<Equipment>
) : Parcelable {

    /**
     * Returns true when at least one list has items, and false only when both are empty.
     */
    fun hasData(): Boolean {
        if (availables.isEmpty()) {
            if (recommendations.isEmpty()) {
                return false
            }
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Equipment is written inline with its own writeToParcel, so no per-item class name is
     * stored. Reading must therefore use Equipment.CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(availables.size)
        availables.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(recommendations.size)
        recommendations.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipmentListResp> {
            override fun createFromParcel(parcel: Parcel): EquipmentListResp {
                val size = parcel.readInt()
                val availables: MutableList<Equipment> = ArrayList(size)

                repeat(size) {
                    availables += Equipment.CREATOR.createFromParcel(parcel)
                }

                val size1 = parcel.readInt()
                val recommendations: MutableList<Equipment> = ArrayList(size1)

                repeat(size1) {
                    recommendations += Equipment.CREATOR.createFromParcel(parcel)
                }

                return EquipmentListResp(
                    availables,
                    recommendations
                )
            }

            override fun newArray(size: Int): Array<EquipmentListResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
