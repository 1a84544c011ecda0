/*
 * Carries a payment term type and period as a Parcelable, written as two strings and read back in
 * the same order. CreditModel nests it right after its own presence flag. The !! reads throw if
 * either string arrives null.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentTermsModel(
    val type: String,
    val termPeriod: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(termPeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTermsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentTermsModel {
            return PaymentTermsModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTermsModel?> {
            return arrayOfNulls(size)
        }
    }
}
