/*
 * Holds one day's coin numbers and bonus flag and writes them to a Parcel as four ints, which
 * CREATOR reads back in the same order; CoinsModel calls these methods once per entry of its daily
 * list.
 */
package coins3

import android.os.Parcel
import android.os.Parcelable

data class DailyCoinsModel(
    val day: Int,
    val maxCoins: Int,
    val totalCoinsEarned: Int,
    val bonus: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(day)
        out.writeInt(maxCoins)
        out.writeInt(totalCoinsEarned)
        // The Boolean is stored as an int: true writes 1, and the reader treats any nonzero int as
        // true.
        out.writeInt(if (bonus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DailyCoinsModel> {
        override fun createFromParcel(parcel: Parcel): DailyCoinsModel {
            return DailyCoinsModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DailyCoinsModel?> {
            return arrayOfNulls(size)
        }

    }
}
