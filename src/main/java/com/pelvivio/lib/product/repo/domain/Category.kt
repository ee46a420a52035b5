/*
 * Describes a product category that can be sent through a Parcel or stored with Java
 * serialization. Equality and hashing use only id, name and productIds, so differences in itemType
 * or status do not affect comparisons. The parcel layout is id, name, then presence-flagged
 * itemType, productIds (a count followed by each id) and status, and the companion creator reads
 * them back in the same order.
 */
package com.pelvivio.lib.product.repo.domain

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Long,
    /** 品类名称 */
    val name: String? = null,
    /** 品类类型[ItemType] */
    val itemType: Int? = null,
    /** 商品编号列表 */
    val productIds: List<Long>? = null,
    /** 状态 */
    val status: Int? = null,
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (id != other.id) return false
        if (name != other.name) return false
        if (productIds != other.productIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (productIds?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        if (itemType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(itemType)
        }
        // A null list writes only 0, while an empty list writes 1 and then a count of 0, so the
        // reader can tell null from empty.
        if (productIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productIds.size)
            productIds.forEach { dest.writeLong(it) }
        }
        if (status == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * ActivityProductsFilter.isSameCategory treats this id as matching a filter with no
         * category.
         */
        const val ID_ALL: Long = -100

        override fun createFromParcel(s: Parcel): Category {
            val id = s.readLong()
            val name = s.readString()
            val itemType = if (s.readInt() == 0) null else s.readInt()
            val productIds = if (s.readInt() == 0) null
            else {
                val count = s.readInt()
                // Sized by the count written in writeToParcel. For example, [5, 8] was written as
                // 1, 2, 5, 8.
                val result = ArrayList<Long>(count)
                for (i in 0 until count) {
                    result.add(s.readLong())
                }
                result
            }
            val status = if (s.readInt() == 0) null else s.readInt()
            return Category(
                id = id,
                name = name,
                itemType = itemType,
                productIds = productIds,
                status = status,
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    /** 品类类型*/
    val itemTypeEnum
        get() = itemType?.let {
            // Returns the first ItemType with this code, or null when itemType is null or no entry
            // matches.
            ItemType.values().firstOrNull { category -> category.code == it }
        }
}
