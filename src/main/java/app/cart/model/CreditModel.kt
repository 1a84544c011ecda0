/*
 * Carries an account's credit figures and flattens them by hand into an Android Parcel.
 * writeToParcel and CreditModelCreator.createFromParcel must handle the same field order with the
 * same int flag before each Double. If either one changes without the other, every later field is
 * misread. getCreditPercentageUsed derives the whole-number share of total taken by balance.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CreditModel2(
    val accountId: String?,
    val balance: Double?,
    val overdue: Double?,
    val available: Double?,
    val paymentTerms: String?,
    val total: Double?,
    val updatedAt: String?,
    val consumption: Double?,
): Parcelable {
    /**
     * A null balance or total counts as 0.0 and gives 0, which also avoids dividing by zero.
     * Otherwise the ratio is truncated toward zero: balance 250.0 of total 1000.0 gives 25, and
     * 999.0 of 1000.0 gives 99. Results above 100 are not capped.
     */
    fun getCreditPercentageUsed(): Int {
        val balanceValue = balance ?: 0.0
        val totalValue = total ?: 0.0
        return if (balanceValue == 0.0 || totalValue == 0.0) {
            0
        } else {
            (balanceValue / totalValue * 100).toInt()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        // Nullable doubles are written as a presence flag followed by the value
        if (balance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(balance)
        }
        if (overdue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(overdue)
        }
        if (available == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(available)
        }
        out.writeString(paymentTerms)
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(total)
        }
        out.writeString(updatedAt)
        if (consumption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(consumption)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditModel2> = CreditModelCreator()
    }

    class CreditModelCreator() : Parcelable.Creator<CreditModel2> {

        override fun createFromParcel(`in`: Parcel): CreditModel2 {
            // Reads back in exactly the order writeToParcel wrote. A flag of 0 yields null, and
            // any other int means a Double follows.
            return CreditModel2(
                `in`.readString(),
                if (`in`.readInt() == 0)
                    null
                else
                    `in`.readDouble(),
                if (`in`.readInt() == 0)
                    null
                else
                    `in`.readDouble(),
                if (`in`.readInt() == 0)
                    null
                else
                    `in`.readDouble(),
                `in`.readString(),
                if (`in`.readInt() == 0)
                    null
                else
                    `in`.readDouble(),
                `in`.readString(),
                if (`in`.readInt() == 0)
                    null
                else
                    `in`.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CreditModel2?> {
            return arrayOfNulls(size)
        }
    }
}
