/*
 * Holds a selectable option's key, description and mutable click flag, with hand-written
 * Parcelable support; the creator reads the fields back in the order they were written.
 */
package app.landavia

import android.os.Parcel
import android.os.Parcelable

data class MelreRioOption(
    val key: String,
    val description: String,
    var isClicked: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isClicked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android's Parcelable lookup expects CREATOR.
         */
        @JvmField
        val CREATOR = MelreRioOptionCreator()
    }

    class MelreRioOptionCreator : Parcelable.Creator<MelreRioOption> {
        override fun createFromParcel(parcel: Parcel): MelreRioOption {
            return MelreRioOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MelreRioOption?> {
            return arrayOfNulls(size)
        }
    }
}
