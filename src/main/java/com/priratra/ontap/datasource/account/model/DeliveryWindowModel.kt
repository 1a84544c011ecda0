/*
 * Carries one delivery window (date, type and optional fee) as a Parcelable. The date, the type's
 * name and then the fee's presence flag and fields are written in order, and the parcel
 * constructor reads them back in that order.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryWindowModel(
    val deliveryDate: String,
    val type: DeliveryTypeEnum,
    val fee: FeeModel?,
) : Parcelable {
    /**
     * The !! and valueOf throw when the parcel holds a null string or a name that matches no
     * DeliveryTypeEnum constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DeliveryTypeEnum.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else FeeModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        parcel.writeString(type.name)
        // Presence flag for the optional fee (0 = null, 1 = present).
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fee.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryWindowModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryWindowModel {
            return DeliveryWindowModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryWindowModel?> {
            return arrayOfNulls(size)
        }
    }
}
