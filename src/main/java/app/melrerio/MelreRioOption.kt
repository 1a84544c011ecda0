/*
 * Makes a key/description pair parcelable: writeToParcel writes key then description, and Creator
 * must read them back in that same order.
 */
package app.melrerio

import android.os.Parcel
import android.os.Parcelable

data class MelreRioOption(
    val key: String,
    val description: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(description)
    }

    override fun toString(): String {
        return "MelreRioOptionModel(key=$key, description=$description)"
    }

    class Creator : Parcelable.Creator<MelreRioOption> {
        override fun newArray(size: Int): Array<MelreRioOption?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MelreRioOption {
            // Reads key then description, matching the write order; the non-null assertions throw
            // if either string was written as null.
            return MelreRioOption(parcel.readString()!!, parcel.readString()!!)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MelreRioOption> = Creator()
    }
}
