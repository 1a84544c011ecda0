/*
 * Carries a ticket through Android Parcels. writeToParcel writes the eight fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package app.ticket

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

data class TicketModel(
    val id: String,
    val requesterId: String?,
    val accountId: String,
    val subject: String,
    val description : String?,
    val status: String,
    val createDate: LocalDateTime,
    val updateDate: LocalDateTime?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(requesterId)
        parcel.writeString(accountId)
        parcel.writeString(subject)
        parcel.writeString(description)
        parcel.writeString(status)
        // Dates go as Serializable objects; a null updateDate is written as null and reads back as
        // null.
        parcel.writeSerializable(createDate)
        parcel.writeSerializable(updateDate)
    }

    companion object CREATOR : Parcelable.Creator<TicketModel> {
        /**
         * Required strings that read back as null throw NullPointerException, while requesterId
         * and description may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = TicketModel(
            id = parcel.readString() ?: throw NullPointerException(),
            requesterId = parcel.readString(),
            accountId = parcel.readString() ?: throw NullPointerException(),
            subject = parcel.readString() ?: throw NullPointerException(),
            description = parcel.readString(),
            status = parcel.readString() ?: throw NullPointerException(),
            createDate = parcel.readSerializable() as LocalDateTime,
            updateDate = parcel.readSerializable() as LocalDateTime?
        )

        /**
         * Returns an array of null slots of the given size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<TicketModel>(size)
    }
}
