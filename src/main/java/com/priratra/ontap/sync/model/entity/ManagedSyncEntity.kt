/*
 * Describes one syncable repository by tag, the sync types it supports, and three behavior flags.
 * It writes itself to and reads itself from an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must keep the same field order (tag, sync type list, then the three
 * booleans), or reading will misalign.
 */
package com.priratra.ontap.sync.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.orders2.ParcelHelper
import app.parcel.ParcelableListReader
import com.priratra.ontap.sync.model.sync_type.SyncType

data class ManagedSyncEntity(
    val tag: String,
    val availableSyncTypes: List<SyncType>,
    val isEssential: Boolean = false,
    val isPriority: Boolean = false,
    val isDelayed: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ): Unit =
        out.run {
            writeString(tag)

            ParcelHelper.iteratorFor(availableSyncTypes, this)
                .forEach { it.writeToParcel(out, flags) }

            // The booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isEssential) 1 else 0)
            writeInt(if (isPriority) 1 else 0)
            writeInt(if (isDelayed) 1 else 0)
        }

    class Creator : Parcelable.Creator<ManagedSyncEntity> {
        override fun createFromParcel(source: Parcel): ManagedSyncEntity =
            source.run {
                val tag = readString()
                val size = readInt()
                val availableSyncTypes = ArrayList<SyncType>(size)
                var index = 0
                // index is advanced by each readIntoList result until it equals the count read
                // above, and a count of zero reads no items.
                while (index != size) {
                    index = ParcelableListReader.readIntoList(SyncType.CREATOR, this, availableSyncTypes, index, 1)
                }
                // Kotlin evaluates arguments left to right, so the three readInt calls match the
                // write order: isEssential, isPriority, isDelayed. The tag!! throws if the parcel
                // held a null string.
                ManagedSyncEntity(
                    tag!!,
                    availableSyncTypes,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                )
            }

        override fun newArray(size: Int): Array<ManagedSyncEntity?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagedSyncEntity> = Creator()
    }
}
