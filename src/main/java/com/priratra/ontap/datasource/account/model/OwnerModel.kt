/*
 * Carries an owner's contact fields as a Parcelable, writing the four nullable strings in a fixed
 * order that the parcel constructor reads back. writeString and readString carry nulls themselves,
 * so no presence flags are needed.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcel
import android.os.Parcelable

data class OwnerModel(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Gives null for a null, empty or whitespace-only email, so " " yields null while "x" is
     * returned as is.
     */
    val emailOwner: String?
        get() = email?.takeIf(String::isNotBlank)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerModel> {
        override fun createFromParcel(parcel: Parcel): OwnerModel {
            return OwnerModel(parcel)
        }

        override fun newArray(size: Int): Array<OwnerModel?> {
            return arrayOfNulls(size)
        }
    }
}
