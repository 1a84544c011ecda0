/*
 * With no SerializedName, Gson matches the exact strings LUNCH and END_OF_DAY.
 */
package app.notification.card

enum class TimeSlot {

    LUNCH,
    END_OF_DAY

}
