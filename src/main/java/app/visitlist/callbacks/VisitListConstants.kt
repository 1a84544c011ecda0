package app.visitlist.callbacks

import app.checkin.CheckInSource

/**
 * Check-in source given for actions started from the visit list.
 */
object VisitListConstants {
    val screen = CheckInSource.VISIT_LIST
}
