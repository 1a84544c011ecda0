/*
 * Carries one visit's data and moves it between Android components as a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must always be changed together. Each nullable Boolean, nullable Double and
 * the account is preceded by a presence int: 0 means absent with nothing following, and 1 means a
 * value follows. visitId, status and isSynced are overrides that serve VisitState and SyncStatus.
 */
package app.visit2

import android.os.Parcel
import android.os.Parcelable
import app.notifications.SyncStatus
import status.VisitState
import status.VisitStatus
import com.priratra.ontap.datasource.account.model.AccountModel
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * visitId and status are passed to the VisitState constructor with the values they have at
 * construction time.
 */
data class VisitModel(
    val id: String,
    override var visitId: String?,
    val bdrId: String,
    var accountId: String? = null,
    var account: AccountModel? = null,
    val deliveryCenterId: String,
    val sectorId: String?,
    val priority: Float,
    override var status: VisitStatus,
    val type: VisitType,
    val visitDate: LocalDate,
    var isGPSCompliant: Boolean?,
    var checkinLatitude: Double?,
    var checkinLongitude: Double?,
    var checkoutLatitude: Double?,
    var checkoutLongitude: Double?,
    var startDateTime: LocalDateTime?,
    var endDateTime: LocalDateTime?,
    var exceptionReport: String?,
    override var isSynced: Boolean = true,
    var canJustify: Boolean = true,
    var justificationLatitude: Double? = null,
    var justificationLongitude: Double? = null,
    var isJustificationGPSCompliant: Boolean? = null,
    var justificationDateTime: LocalDateTime? = null,
    var hasOpenTasksFromPreviousVisit: Boolean? = false,
    var routeFinishJustification: String? = null,
    val countTotalTasks: Int = 0,
    var canBeReopened: Boolean = false,
    var isReopened: Boolean = false,
) : VisitState(visitId, status), Parcelable, SyncStatus {

    /**
     * Falls back to 0 when no account is attached, so callers never see null.
     */
    val redFlagsCounter: Int
        get() = account?.redFlagsCounter ?: 0

    companion object CREATOR : Parcelable.Creator<VisitModel> {
        /**
         * Reads fields strictly in writeToParcel's order. The `!!` on id, bdrId, deliveryCenterId
         * and status throws NullPointerException if the parcel holds null at those slots.
         */
        override fun createFromParcel(parcel: Parcel): VisitModel = VisitModel(
            id = parcel.readString()!!,
            visitId = parcel.readString(),
            bdrId = parcel.readString()!!,
            accountId = parcel.readString(),
            account = if (parcel.readInt() != 0)
                AccountModel.CREATOR.createFromParcel(parcel)
            else null,
            deliveryCenterId = parcel.readString()!!,
            sectorId = parcel.readString(),
            priority = parcel.readFloat(),
            status = parcel.readParcelable(VisitModel::class.java.classLoader)!!,
            type = VisitType.CREATOR.createFromParcel(parcel),
            visitDate = parcel.readSerializable() as LocalDate,
            isGPSCompliant = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            checkinLatitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
            checkinLongitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
            checkoutLatitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
            checkoutLongitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
            startDateTime = parcel.readSerializable() as LocalDateTime?,
            endDateTime = parcel.readSerializable() as LocalDateTime?,
            exceptionReport = parcel.readString(),
            isSynced = parcel.readInt() != 0,
            canJustify = parcel.readInt() != 0,
            justificationLatitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
            justificationLongitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
            isJustificationGPSCompliant = if (parcel.readInt() != 0) parcel.readInt() != 0
            else null,
            justificationDateTime = parcel.readSerializable() as LocalDateTime?,
            hasOpenTasksFromPreviousVisit = if (parcel.readInt() != 0) parcel.readInt() != 0
            else null,
            routeFinishJustification = parcel.readString(),
            countTotalTasks = parcel.readInt(),
            canBeReopened = parcel.readInt() != 0,
            isReopened = parcel.readInt() != 0,
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<VisitModel?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(visitId)
            writeString(bdrId)
            writeString(accountId)
            // In the non-null branch, `this` is smart-cast to AccountModel, so writeToParcel(out,
            // flags) is the account's own method. Its fields are therefore written inline after
            // the 1 flag.
            account.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeToParcel(out, flags)
                }
            }
            writeString(deliveryCenterId)
            writeString(sectorId)
            writeFloat(priority)
            // writeParcelable also records the class name, and createFromParcel resolves that name
            // with VisitModel's class loader.
            writeParcelable(status, flags)
            // The type is written inline without a flag or class name, so it must be read back
            // with VisitType.CREATOR.
            type.writeToParcel(out, flags)
            writeSerializable(visitDate)
            isGPSCompliant.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Boolean has no writeInt, so this call resolves to the outer Parcel receiver.
                    writeInt(if (this) 1 else 0)
                }
            }
            checkinLatitude.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeDouble(this)
                }
            }
            checkinLongitude.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeDouble(this)
                }
            }
            checkoutLatitude.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeDouble(this)
                }
            }
            checkoutLongitude.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeDouble(this)
                }
            }
            writeSerializable(startDateTime)
            writeSerializable(endDateTime)
            writeString(exceptionReport)
            // Non-null booleans are written as a single 1 or 0 with no presence flag, and
            // createFromParcel reads them the same way.
            writeInt(if (isSynced) 1 else 0)
            writeInt(if (canJustify) 1 else 0)
            justificationLatitude.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeDouble(this)
                }
            }
            justificationLongitude.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeDouble(this)
                }
            }
            isJustificationGPSCompliant.apply {
                if (this == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    writeInt(if (this) 1 else 0)
                }
            }
            writeSerializable(justificationDateTime)
            // Uses `also` with `it` instead of `apply`, but writes the same flag-then-value layout
            // as isGPSCompliant.
            hasOpenTasksFromPreviousVisit.also {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            writeString(routeFinishJustification)
            // Written as a raw int with no flag, because the field is non-null.
            writeInt(countTotalTasks)
            writeInt(if (canBeReopened) 1 else 0)
            writeInt(if (isReopened) 1 else 0)
        }
    }
}
