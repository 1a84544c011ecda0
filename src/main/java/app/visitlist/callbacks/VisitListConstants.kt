package app.visitlist.callbacks

import checkin.CheckInSource

/**
 * Check-in source given for actions started from the visit list.
 */
object VisitListConstants {
    val screen = CheckInSource.VISIT_LIST
}
