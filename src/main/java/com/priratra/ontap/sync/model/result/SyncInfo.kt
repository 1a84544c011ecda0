/*
 * Holds the outcome of syncing one SyncEntity: its status and an optional error. hasFailed and
 * hasEssentialFailed decide failure from the tag and the error, and toSyncStatus turns the result
 * into a SyncWorkerStatus with the error passed through SyncErrorMapper. The parcel format is a
 * presence int for the entity, then the entity, then the status name, then the error as a
 * Serializable, and CREATOR reads them back in that order.
 */
package com.priratra.ontap.sync.model.result

import android.os.Parcel
import android.os.Parcelable
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.worker.SyncWorkerStatus
import app.sync.error.SyncErrorMapper

class SyncInfo(
    val syncEntity: SyncEntity?,
    val status: Status,
    val error: Throwable? = null
) : Parcelable {

    /**
     * A null entity counts as not essential, so this is false whenever syncEntity is null.
     */
    fun hasEssentialFailed(): Boolean = hasFailed() && (syncEntity?.isEssential == true)

    /**
     * Status is not consulted here. The result counts as failed whenever the tag is neither null
     * nor blank and error is non-null, so a tag of only spaces never counts.
     */
    fun hasFailed(): Boolean =
        !syncEntity?.tag.isNullOrBlank() && !syncEntity?.tag.isNullOrEmpty() && error != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncInfo) return false

        if (syncEntity != other.syncEntity) return false
        if (status != other.status) return false
        // Throwable does not override equals, so unless a subclass does, two results holding
        // separately created exceptions compare unequal.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = syncEntity?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SyncInfo(syncEntity=$syncEntity, status=$status, error=$error)"
    }

    fun toSyncStatus(): SyncWorkerStatus = SyncWorkerStatus(
        syncEntity = syncEntity,
        status = status,
        error = SyncErrorMapper.map(error)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SyncInfo> {
            override fun createFromParcel(parcel: Parcel): SyncInfo {
                // A leading 0 marks a null entity; any other int means the entity's fields follow.
                return SyncInfo(
                    syncEntity = if (parcel.readInt() == 0) null else SyncEntity.CREATOR.createFromParcel(
                        parcel
                    ),
                    status = Status.CREATOR.createFromParcel(parcel),
                    error = parcel.readSerializable() as Throwable?
                )
            }

            override fun newArray(size: Int): Array<SyncInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (syncEntity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                syncEntity.writeToParcel(this, flags)
            }
            status.writeToParcel(this, flags)
            // Throwable implements Serializable, and a null error round-trips back to null through
            // readSerializable.
            writeSerializable(error)
        }
    }
}
