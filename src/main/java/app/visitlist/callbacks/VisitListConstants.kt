/*
 * Identifies the visit list as a check-in source.
 */
package app.visitlist.callbacks

import source.CheckInSource

object VisitListConstants {
    val screen = CheckInSource.VISIT_LIST
}
