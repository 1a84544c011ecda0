/*
 * Parcelable size with a concrete pixel width and height, written as two ints in that order and
 * read back in the same order by its creator.
 */
package app.image.size

import android.os.Parcel
import android.os.Parcelable

data class PixelSize(val width: Int, val height: Int) : Size() {
    init {
        // Rejects zero or negative sides, so a parcel carrying such values throws when it is read.
        require(width > 0 && height > 0) { "width and height must be > 0." }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(width)
        writeInt(height)
    }

    class PixelSizeCreator : Parcelable.Creator<PixelSize> {
        override fun createFromParcel(parcel: Parcel): PixelSize {
            val width = parcel.readInt()
            val height = parcel.readInt()
            return PixelSize(width, height)
        }

        override fun newArray(size: Int): Array<PixelSize?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PixelSize> = PixelSizeCreator()
    }
}
