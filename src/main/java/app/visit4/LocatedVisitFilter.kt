/*
 * Accepts a visit only when it has latitude and longitude; a null visit throws.
 */
package app.visit4

import app.visit2.VisitModel
import app.visit2.hasLatitudeAndLongitude

object LocatedVisitFilter : (VisitModel?) -> Boolean {
    override fun invoke(visitModel: VisitModel?): Boolean {
        return visitModel!!.hasLatitudeAndLongitude()
    }
}
