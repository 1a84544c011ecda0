/*
 * Holds a month's maximum and earned coin counts and writes them to a Parcel as two ints.
 * CoinsModel calls writeToParcel and CREATOR.createFromParcel directly after its own presence
 * flag, so these two ints must stay in this order.
 */
package coins3

import android.os.Parcel
import android.os.Parcelable

data class MonthlyCoinsModel(
    val maxCoins: Int,
    val totalCoinsEarned: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxCoins)
        out.writeInt(totalCoinsEarned)
    }

    companion object CREATOR : Parcelable.Creator<MonthlyCoinsModel> {
        override fun createFromParcel(parcel: Parcel): MonthlyCoinsModel {
            return MonthlyCoinsModel(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MonthlyCoinsModel?> {
            return arrayOfNulls(size)
        }

    }
}
