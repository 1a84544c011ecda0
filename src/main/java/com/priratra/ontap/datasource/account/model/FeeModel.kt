/*
 * Carries a fee value and a minimum order total as a Parcelable. It writes a float and then an int
 * with no presence flags, since neither field is nullable. The parcel constructor must read them
 * in that same order, and DeliveryWindowModel nests it inline.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcel
import android.os.Parcelable

data class FeeModel(
    val value: Float,
    val minimumOrderTotal: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeInt(minimumOrderTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeModel> {
        override fun createFromParcel(parcel: Parcel): FeeModel {
            return FeeModel(parcel)
        }

        override fun newArray(size: Int): Array<FeeModel?> {
            return arrayOfNulls(size)
        }
    }
}
