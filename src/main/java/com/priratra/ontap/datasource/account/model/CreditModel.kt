/*
 * Holds a customer's credit figures and passes them between Android components as a Parcelable.
 * writeToParcel writes each field in a fixed order, putting a presence flag before every nullable
 * number and before the nested payment terms, and the parcel constructor reads them back in that
 * same order. Because of this, the two must always change together. getPercentageOfLimitUsed turns
 * balance over total into a whole percentage, and the isCreditLimit checks sort that percentage
 * into ranges.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.FormatUtils
import java.util.Locale

data class CreditModel(
    val available: Double? = null,
    val balance: Double? = null,
    val overdue: Double? = null,
    val paymentTerms: PaymentTermsModel? = null,
    val paymentMethods: List<String>? = null,
    val total: Double? = null,
    val classID: Int? = null,
    val numberFridges: Int? = null,
    val consumption: Double? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else PaymentTermsModel.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * True only when available and total truncate to positive ints and balance truncates to 0. For
     * example, available 500.0, balance 0.4 and total 500.0 give true, because 0.4.toInt() is 0. A
     * null balance gives false.
     */
    fun isCreditLimitNotUsed() = available?.toInt()?.takeIf { it > 0 } != null && balance?.toInt() == 0 && total?.toInt()?.takeIf { it > 0 } != null

    /**
     * Matches only after truncation, so a balance of 100.9 against a total of 100.0 gives 100 and
     * counts here.
     */
    fun isCreditLimitInTotalLimitOfUsage() = getPercentageOfLimitUsed() == 100

    /**
     * The range starts at 1, so a 0 result from a zero balance, a null value or a zero total falls
     * in no bucket. A negative result also falls in none.
     */
    fun isCreditLimitUnderMiddleLimitOfUsage() = getPercentageOfLimitUsed() in 1..49

    fun isCreditLimitBetweenMiddleAndMaxLimitOfUsage() = getPercentageOfLimitUsed() in 50..99

    fun isCreditLimitAboveLimitOfUsage() = getPercentageOfLimitUsed() > 100

    fun isOverdueValid() = overdue != null

    /**
     * Returns null when overdue is null; otherwise formats it as currency for the given locale.
     */
    fun getTotalDebtAsCurrency(locale: Locale = Locale.getDefault()): String? = overdue?.let { FormatUtils.formatCurrency(it, locale, false) }

    fun isNumberFridgeValid() = numberFridges != null

    /**
     * Returns 0 when balance or total is null, or when total is 0.0, so it never divides by zero.
     * Otherwise it truncates toward zero: a balance of 750.0 against a total of 1000.0 gives 75,
     * and 9.99 against 1000.0 gives 0.
     */
    fun getPercentageOfLimitUsed(): Int = balance?.let { balanceUnwrapped ->
        val totalUnwrapped = total ?: return@let 0
        if (totalUnwrapped == 0.0) 0 else (balanceUnwrapped / totalUnwrapped * 100).toInt()
    } ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (available == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(available)
            }
            if (balance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(balance)
            }
            if (overdue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(overdue)
            }
            if (paymentTerms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The terms are written inline right after their flag, so the constructor must
                // read them with PaymentTermsModel.CREATOR at that same position.
                paymentTerms.writeToParcel(parcel, flags)
            }
            // No presence flag here, because writeStringList records a null list itself and
            // createStringArrayList returns null for it.
            writeStringList(paymentMethods)
            if (total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(total)
            }
            if (classID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(classID)
            }
            if (numberFridges == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(numberFridges)
            }
            if (consumption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(consumption)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditModel> {
        override fun createFromParcel(parcel: Parcel): CreditModel {
            return CreditModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditModel?> {
            return arrayOfNulls(size)
        }
    }
}
