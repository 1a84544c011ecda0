/*
 * Holds one task history entry for the UI and flattens it into an Android Parcel. The parcel
 * carries no field names, so writeToParcel and ItemTaskHistoryModelCreator.createFromParcel must
 * keep exactly the same field order. CREATOR hands the reader to the Parcelable framework.
 */
package app.taskhistory4

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/**
 * The app presentation model item task history.
 */
data class ItemValdaTroModel(
    val taskId: String,
    val name: String,
    val category: String,
    val taskStatus: String,
    val executedDate: LocalDateTime?,
    val justification: String?,
    val effectivenessDetails: String,
    val effectivenessExecutedDate: LocalDateTime,
    val coins: Int?,
    val isOpen: Boolean?
): Parcelable {

     /**
      * Nullable strings go through writeString, which records null itself. Both dates are stored
      * with Java serialization rather than as text.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(taskId)
         dest.writeString(name)
         dest.writeString(category)
         dest.writeString(taskStatus)
         dest.writeSerializable(executedDate)
         dest.writeString(justification)
         dest.writeString(effectivenessDetails)
         dest.writeSerializable(effectivenessExecutedDate)
         // Nullable values are written as a presence flag followed by the value
         if (coins == null) dest.writeInt(0)
         else {
             dest.writeInt(1)
             dest.writeInt(coins)
         }
        // isOpen uses the same flag scheme with true stored as 1, so null, false and true are
        // written as [0], [1, 0] and [1, 1].
        if (isOpen == null) dest.writeInt(0)
         else {
             dest.writeInt(1)
             dest.writeInt(if (isOpen) 1 else 0)
         }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ItemTaskHistoryModelCreator : Parcelable.Creator<ItemValdaTroModel> {
        /**
         * Reads fields in the order they were written. The !! calls throw if a required string
         * arrives as null. The cast throws if effectivenessExecutedDate was written as null.
         */
        override fun createFromParcel(parcel: Parcel): ItemValdaTroModel =
                ItemValdaTroModel(
                    taskId = parcel.readString()!!,
                    name = parcel.readString()!!,
                    category = parcel.readString()!!,
                    taskStatus = parcel.readString()!!,
                    executedDate = parcel.readSerializable() as LocalDateTime?,
                    justification = parcel.readString(),
                    effectivenessDetails = parcel.readString()!!,
                    effectivenessExecutedDate = parcel.readSerializable() as LocalDateTime,
                    coins = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isOpen = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
        override fun newArray(size: Int): Array<ItemValdaTroModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @SuppressLint("ParcelCreator")
        val CREATOR: Parcelable.Creator<ItemValdaTroModel> = ItemTaskHistoryModelCreator()
    }
}
