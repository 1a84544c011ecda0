/*
 * Accepts a visit that has red flags, is started or is closed; a null visit throws.
 */
package app.visit4

import app.visit2.VisitModel
import app.visit2.hasRedFlags
import app.visit2.isClosed
import app.visit2.isStarted

object ActiveVisitFilter : (VisitModel?) -> Boolean {
    override fun invoke(visitModel: VisitModel?): Boolean {
        return visitModel!!.hasRedFlags() || visitModel.isStarted || visitModel.isClosed
    }
}
