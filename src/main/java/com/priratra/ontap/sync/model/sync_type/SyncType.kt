/*
 * Enum of two sync directions that can travel in a Parcel, written as its constant name and read
 * back by name lookup.
 */
package com.priratra.ontap.sync.model.sync_type

import android.os.Parcel
import android.os.Parcelable

enum class SyncType: Parcelable {
    UP,
    DOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SyncType> {
        override fun createFromParcel(parcel: Parcel): SyncType {
            // valueOf throws IllegalArgumentException if the stored name matches neither UP nor
            // DOWN.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SyncType?> {
            return arrayOfNulls(size)
        }
    }
}
