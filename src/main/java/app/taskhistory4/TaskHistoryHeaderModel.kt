/*
 * Carries one account's open, effective and non-effective task counts as a header item and writes
 * them to a Parcel. The creator reads accountId and the three counts back in the order they are
 * written. No markers sit between the values.
 */
package app.taskhistory4

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import dashboard.NamedItem

/**
 * The app presentation model task history header.
 */
data class TaskHistoryHeaderModel(
    val accountId: String,
    val openTasksCount: Int,
    val effectiveTasksCount: Int,
    val nonEffectiveTasksCount: Int
): NamedItem, Parcelable {

    /**
     * The order is account id, then open, effective and non-effective counts. Any change here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(accountId)
            writeInt(openTasksCount)
            writeInt(effectiveTasksCount)
            writeInt(nonEffectiveTasksCount)
        }
    }

    override fun describeContents(): Int = 0

    class TaskHistoryHeaderModelCreator : Parcelable.Creator<TaskHistoryHeaderModel> {
        /**
         * Throws if accountId was written as null, since the constructor requires a non-null
         * string.
         */
        override fun createFromParcel(parcel: Parcel): TaskHistoryHeaderModel =
                TaskHistoryHeaderModel(
                    accountId = parcel.readString()!!,
                    openTasksCount = parcel.readInt(),
                    effectiveTasksCount = parcel.readInt(),
                    nonEffectiveTasksCount = parcel.readInt()
                )
        override fun newArray(size: Int): Array<TaskHistoryHeaderModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find this Parcelable's creator.
         */
        @JvmField
        @SuppressLint("ParcelCreator")
        val CREATOR: Parcelable.Creator<TaskHistoryHeaderModel> = TaskHistoryHeaderModelCreator()
    }
}
