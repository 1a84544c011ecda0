/*
 * Parcelable wrapper for one boolean, written as int 1 or 0; reading maps any nonzero int to true.
 */
package photo

import android.os.Parcel
import android.os.Parcelable

class ParcelableFlag(
    val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableFlag> {
            override fun createFromParcel(parcel: Parcel): ParcelableFlag =
                ParcelableFlag(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<ParcelableFlag?> = arrayOfNulls(size)
        }
    }
}
