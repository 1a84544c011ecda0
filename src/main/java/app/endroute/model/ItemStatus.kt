/*
 * Three-state status that is written to a Parcel as its constant name and rebuilt from that name.
 */
package app.endroute.model

import android.os.Parcel
import android.os.Parcelable

enum class ItemStatus : Parcelable {
    OPEN, VALIDATED, INVALIDATED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ItemStatus> {
        override fun createFromParcel(parcel: Parcel): ItemStatus {
            // The !! throws on a null string, and valueOf throws IllegalArgumentException for any
            // name other than OPEN, VALIDATED or INVALIDATED.
            return ItemStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemStatus?> {
            return arrayOfNulls(size)
        }
    }
}
