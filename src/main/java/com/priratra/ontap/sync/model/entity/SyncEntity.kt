/*
 * Describes one unit of sync work by a tag, a SyncType and three flags, and makes it Parcelable so
 * it can be passed through a Parcel. Equality and hashing cover all five values, so two entities
 * with the same tag but one different flag are distinct. writeToParcel and CREATOR must handle the
 * same fields in the same order: the tag, then the SyncType's own parcel data, then the three
 * flags as ints.
 */
package com.priratra.ontap.sync.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.priratra.ontap.sync.model.sync_type.SyncType

class SyncEntity(
    tag: String,
    syncType: SyncType,
    val isEssential: Boolean = false,
    val isPriority: Boolean = false,
    val isDelayed: Boolean = false
) : Parcelable {

    /**
     * The private setters leave the constructor as the only way to set tag and syncType.
     */
    var tag: String = tag
        private set

    var syncType: SyncType = syncType
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncEntity) return false

        if (tag != other.tag) return false
        if (syncType != other.syncType) return false
        if (isEssential != other.isEssential) return false
        if (isPriority != other.isPriority) return false
        return isDelayed == other.isDelayed
    }

    /**
     * Booleans add 1 or 0 at their step, so two entities that differ only in isDelayed get hashes
     * that differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + syncType.hashCode()
        result = 31 * result + (if (isEssential) 1 else 0)
        result = 31 * result + (if (isPriority) 1 else 0)
        result = 31 * result + (if (isDelayed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SyncEntity(tag=$tag, syncType=$syncType, isEssential=$isEssential, isPriority=$isPriority, isDelayed=$isDelayed)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SyncEntity> {
            override fun createFromParcel(parcel: Parcel): SyncEntity {
                // The tag is read with !!, so a null string in that slot throws
                // NullPointerException. SyncType's creator reads its own fields before the three
                // flag ints.
                return SyncEntity(
                    tag = parcel.readString()!!,
                    syncType = SyncType.CREATOR.createFromParcel(parcel),
                    isEssential = parcel.readInt() != 0,
                    isPriority = parcel.readInt() != 0,
                    isDelayed = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SyncEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(tag)
            syncType.writeToParcel(this, flags)
            // Each flag is written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isEssential) 1 else 0)
            writeInt(if (isPriority) 1 else 0)
            writeInt(if (isDelayed) 1 else 0)
        }
    }
}
