/*
 * Parcelable singleton size. Writing stores one int, and reading consumes that int and returns the
 * same object, so a parcel round trip keeps identity.
 */
package app.image.size

import android.os.Parcel
import android.os.Parcelable

/**
 * A size that does not scale the image.
 *
 * Usage:
 * ```
 * val size: Size = OriginalSize
 * ```
 */
object OriginalSize : Size() {
    class OriginalSizeCreator : Parcelable.Creator<OriginalSize> {
        override fun createFromParcel(parcel: Parcel): OriginalSize {
            // Reads the int that writeToParcel wrote so the parcel stays aligned; its value is
            // ignored.
            parcel.readInt()
            return OriginalSize
        }

        override fun newArray(size: Int): Array<OriginalSize?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR: Parcelable.Creator<OriginalSize> = OriginalSizeCreator()

    override fun toString() = "coil.size.OriginalSize"
}
