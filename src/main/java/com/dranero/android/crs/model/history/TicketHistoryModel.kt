/*
 * Holds one ticket history entry mapped from JSON by Gson field names, and makes it Parcelable so
 * it can be flattened into an Android Parcel and rebuilt from one. writeToParcel writes the eleven
 * fields in constructor order, and Creator.createFromParcel reads them back in that same sequence,
 * so any field change must update both in step.
 */
package com.dranero.android.crs.model.history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketHistoryModel(
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("asyncStatus")
    var asyncStatus: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("updateDate")
    val updateDate: String,
    @SerializedName("hasNewComment")
    var hasNewComment: Boolean,
    @SerializedName("ratingStatus")
    var ratingStatus: String,
    @SerializedName("requesterSla")
    var requesterSla: String?,
    @SerializedName("vendorName")
    var vendorName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createDate)
        out.writeString(description)
        out.writeString(id)
        out.writeString(status)
        out.writeString(asyncStatus)
        out.writeString(subject)
        out.writeString(updateDate)
        // hasNewComment is stored as an int, 1 for true and 0 for false; createFromParcel treats
        // any nonzero value as true.
        out.writeInt(if (hasNewComment) {
            1
        } else {
            0
        })
        out.writeString(ratingStatus)
        // requesterSla is the only nullable field and may round-trip as null, while every other
        // read in createFromParcel uses !! and throws on null.
        out.writeString(requesterSla)
        out.writeString(vendorName)
    }

    class Creator : Parcelable.Creator<TicketHistoryModel> {
        override fun createFromParcel(parcel: Parcel): TicketHistoryModel {
            return TicketHistoryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TicketHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketHistoryModel> = Creator()
    }
}
