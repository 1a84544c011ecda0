/*
 * Lists the supported date ranges and makes them Parcelable by writing only the constant name,
 * which createFromParcel turns back into a constant through valueOf.
 */
package app.period

import android.os.Parcel
import android.os.Parcelable

/**
 * A enumeração DateRange é responsável por elencar as variações de intervalos de tempo
 */
enum class DateRange : Parcelable {
    LAST_DAY,

    CURRENT_MONTH;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<DateRange> {

        override fun createFromParcel(parcel: Parcel): DateRange {
            // Throws if the string is null or names no constant.
            return DateRange.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DateRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange> = ParcelCreator()
    }
}
