/*
 * Lists the states a visit can be in, each carrying its wire string, and groups them for ordering,
 * check-in and analytics. fromValue parses the wire string, while parceling writes and reads the
 * constant name instead. The group arrays drive both the sort comparison and the analytics label.
 */
package status

import android.os.Parcel
import android.os.Parcelable

enum class VisitStatus(val value: String) : Parcelable {

    PENDING(value = "PENDING"),
    OPEN(value = "OPEN"),
    NOT_COMPLETED(value = "NOT_COMPLETED"),
    CLOSED(value = "CLOSED"),
    CANCELLED(value = "CANCELLED"),
    JUSTIFIED_IN_ROUTE_FINISH(value = "JUSTIFIED_IN_ROUTE_FINISH");

    companion object {
        private const val EXCEPTION_MESSAGE = "No constant found for the value: %s"

        private const val OPEN_ANALYTICS = "Open"
        private const val COMPLETED_ANALYTICS = "Completed"
        private const val NOT_COMPLETED_ANALYTICS = "Not Completed"

        val OPEN_GROUP = arrayOf(PENDING, OPEN)
        val CLOSED_GROUP = arrayOf(CLOSED, CANCELLED, NOT_COMPLETED, JUSTIFIED_IN_ROUTE_FINISH)
        val REOPEN_GROUP = arrayOf(CLOSED, CANCELLED, NOT_COMPLETED)
        /**
         * Keeps only PENDING, since OPEN is filtered out of the open group, and the result is a
         * List rather than an array.
         */
        val CAN_CHECK_IN_GROUP = OPEN_GROUP.filter { it != OPEN }
        val CHECKED_IN_GROUP = arrayOf(OPEN)

        /**
         * Matches value exactly, case included, and throws IllegalArgumentException for unknown
         * strings.
         */
        fun fromValue(value: String): VisitStatus =
            values().firstOrNull { status -> status.value == value }
                ?: throw IllegalArgumentException(EXCEPTION_MESSAGE.format(value))

        @JvmField
        val CREATOR = object : Parcelable.Creator<VisitStatus> {
            override fun createFromParcel(parcel: Parcel) = VisitStatus.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<VisitStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    /**
     * Ranks OPEN first, then the other open states ahead of closed ones: PENDING against CLOSED
     * gives -1, PENDING against OPEN gives 1, and two closed states give 0.
     */
    fun groupCompareHighlightCheckedInTo(other: VisitStatus): Int {
        return when {
            this in CHECKED_IN_GROUP -> -1
            this in OPEN_GROUP && other in CLOSED_GROUP -> -1

            other in CHECKED_IN_GROUP -> 1
            this in CLOSED_GROUP && other in OPEN_GROUP -> 1

            else -> 0
        }
    }

    /**
     * PENDING and OPEN map to "Open", while CLOSED and CANCELLED fall through to "Completed".
     */
    val visitStatusToAnalytics: String get() {
        return when {
            this in OPEN_GROUP -> OPEN_ANALYTICS
            this == NOT_COMPLETED || this == JUSTIFIED_IN_ROUTE_FINISH -> NOT_COMPLETED_ANALYTICS
            else -> COMPLETED_ANALYTICS
        }
    }
}
