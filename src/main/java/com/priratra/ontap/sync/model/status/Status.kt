/*
 * Lists the states a sync item can be in and parcels each constant by its name. valueOf looks the
 * name up on read, so renaming a constant makes parcels written under the old name throw
 * IllegalArgumentException.
 */
package com.priratra.ontap.sync.model.status

import android.os.Parcel
import android.os.Parcelable

enum class Status : Parcelable {
    NOT_STARTED,
    SUCCEED,
    FAILED,
    COMPLETED;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
