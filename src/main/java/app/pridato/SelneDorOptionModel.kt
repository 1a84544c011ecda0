package app.pridato

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable model of a visit justification option, mapped to an entity by [toEntity]
 *
 * @property id the option id
 * @property key the option key
 * @property description the option description
 */
data class SelneDorOptionModel(
    var id: String,
    var key: String,
    var description: String
) : Parcelable {

    class SelneDorOptionModelCreator : Parcelable.Creator<SelneDorOptionModel> {

        /**
         * Reads fields in the order writeToParcel writes them; a null string fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel): SelneDorOptionModel {
            return SelneDorOptionModel(
                id = parcel.readString()!!,
                key = parcel.readString()!!,
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelneDorOptionModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel, because a parcel is read back sequentially.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(key)
            writeString(description)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Parcelable looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelneDorOptionModel> = SelneDorOptionModelCreator()
    }
}
