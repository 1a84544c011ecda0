/*
 * Holds one visit's status, justification time and text, account details and place in the route.
 * It writes them to an Android Parcel and reads them back, and the read order in createFromParcel
 * must match the write order field for field.
 */
package app.visit3

import android.os.Parcel
import android.os.Parcelable
import app.visit2.VisitType
import java.time.LocalDateTime
import status.VisitStatus

data class EndRouteJustificationModel(
    val visitId: String,
    var status: VisitStatus,
    var justificationDateTime: LocalDateTime?,
    var routeFinishJustification: String,
    val accountName: String?,
    val accountId: String?,
    val challengeId: String?,
    val accountAddress: String?,
    val visitNumber: Int,
    val totalVisitsNumber: Int,
    val displayId: String?,
    val visitType: VisitType
) : Parcelable {

    /**
     * Each write call's position fixes the parcel layout, so adding or reordering a field here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(visitId)
            writeParcelable(status, flags)
            // LocalDateTime is written as a Serializable, so a null justification time survives
            // the round trip as null.
            writeSerializable(justificationDateTime)
            writeString(routeFinishJustification)
            writeString(accountName)
            writeString(accountId)
            writeString(challengeId)
            writeString(accountAddress)
            writeInt(visitNumber)
            writeInt(totalVisitsNumber)
            writeString(displayId)
            writeParcelable(visitType, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EndRouteJustificationModel> {
        /**
         * The non-null asserts throw if visitId, status, routeFinishJustification or visitType
         * come back null. The nullable fields are read without asserts.
         */
        override fun createFromParcel(parcel: Parcel): EndRouteJustificationModel =
            EndRouteJustificationModel(
                parcel.readString()!!,
                parcel.readParcelable(EndRouteJustificationModel::class.java.classLoader)!!,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(EndRouteJustificationModel::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<EndRouteJustificationModel?> = arrayOfNulls(size)
    }
}
