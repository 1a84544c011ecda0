/*
 * Holds the coin totals for one period and writes them to and reads them from an Android Parcel,
 * calling the monthly and daily models' own parcel code for the nested parts. A Parcel is read
 * back by position, so writeToParcel and createFromParcel must handle the same fields in the same
 * order with the same flag ints. Each nullable part is preceded by a presence int, 0 for null and
 * 1 for present, and the daily list also carries its count.
 */
package coins3

import android.os.Parcel
import android.os.Parcelable

data class CoinsModel(
    val id: String,
    val period: String,
    val bdrId: String,
    val vendorId: String,
    val maxCoins: Int,
    val totalCoinsEarned: Int,
    val multiplier: Int,
    val monthlyCoins: MonthlyCoinsModel?,
    val dailyCoins: List<DailyCoinsModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(period)
        out.writeString(bdrId)
        out.writeString(vendorId)
        out.writeInt(maxCoins)
        out.writeInt(totalCoinsEarned)
        out.writeInt(multiplier)
        // The reader checks this int before deciding whether a MonthlyCoinsModel follows, so a 0
        // here means no monthly bytes are written.
        if (monthlyCoins == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            monthlyCoins.writeToParcel(out,flags)
        }
        if (dailyCoins == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val dailyCoinSize = dailyCoins.size
            // The count tells the reader how many entries follow; three days write 1, then 3, then
            // three four-int records.
            out.writeInt(dailyCoinSize)
            dailyCoins.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CoinsModel> {
        override fun createFromParcel(parcel: Parcel): CoinsModel {
            // Each string field is non-null in the constructor, and the !! throws if the parcel
            // yields null at this position.
            val id = parcel.readString()!!
            val period = parcel.readString()!!
            val bdrId = parcel.readString()!!
            val vendorId = parcel.readString()!!
            val maxCoins = parcel.readInt()
            val totalCoinsEarned = parcel.readInt()
            val multiplier = parcel.readInt()
            val monthlyCoins = if (parcel.readInt() == 0) {
                null
            } else {
                MonthlyCoinsModel.CREATOR.createFromParcel(parcel)
            }
            val dailyCoins = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read just above.
                val coins = ArrayList<DailyCoinsModel>(size)
                repeat(size) {
                    coins.add(DailyCoinsModel.CREATOR.createFromParcel(parcel))
                }
                coins
            }
            return CoinsModel(id, period, bdrId, vendorId, maxCoins, totalCoinsEarned, multiplier, monthlyCoins, dailyCoins)
        }

        override fun newArray(size: Int): Array<CoinsModel?> {
            return arrayOfNulls(size)
        }

    }
}
