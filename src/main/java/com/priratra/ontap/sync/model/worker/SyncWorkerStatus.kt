/*
 * Carries one sync result across a Parcel: the entity, its Status and an optional error.
 * writeToParcel and createFromParcel must walk the same field order. First comes a 0/1 presence
 * flag and the entity, then the Status, then a 0/1 flag and the error's enum name. Equality and
 * hashing look only at the entity, so two results for the same entity compare equal whatever their
 * status or error.
 */
package com.priratra.ontap.sync.model.worker

import android.os.Parcel
import android.os.Parcelable
import app.sync.error.SyncError as SyncErrorType
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.status.Status

class SyncWorkerStatus (
    val syncEntity: SyncEntity?,
    val status: Status,
    val error: SyncErrorType? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Status and error are ignored here, matching hashCode below; a null entity equals another
     * status whose entity is also null.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SyncWorkerStatus) {
            syncEntity == other.syncEntity
        } else {
            false
        }
    }

    /**
     * Only NOT_STARTED and FAILED return true; every other Status returns false.
     */
    fun hasFailedOrNotStarted (): Boolean {
        return status == Status.NOT_STARTED || status == Status.FAILED
    }

    override fun hashCode(): Int {
        return syncEntity.hashCode()
    }

    override fun toString(): String {
        return "SyncWorkerStatus(syncEntity=$syncEntity, status=$status, error=$error)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (syncEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            syncEntity.writeToParcel(out, flags)
        }
        status.writeToParcel(out, flags)

        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(error.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<SyncWorkerStatus> {
        override fun createFromParcel(parcel: Parcel): SyncWorkerStatus {
            // A flag of 0 means a null entity was written; any other value means a full entity
            // follows and is read next.
            val syncEntity = if (parcel.readInt() == 0) {
                null
            } else {
                SyncEntity.CREATOR.createFromParcel(parcel)
            }
            val status = Status.CREATOR.createFromParcel(parcel)
            val error = if (parcel.readInt() == 0) {
                null
            } else {
                SyncErrorType.valueOf(parcel.readString()!!)
            }
            return SyncWorkerStatus(syncEntity, status, error)
        }

        override fun newArray(size: Int): Array<SyncWorkerStatus?> {
            return arrayOfNulls(size)
        }
    }
}
