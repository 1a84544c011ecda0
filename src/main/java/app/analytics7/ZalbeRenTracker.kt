/*
 * Contract for tracking an account, a visit and its red flag count.
 */
package app.analytics7

import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel

interface ZalbeRenTracker {
    fun trackZalbeRen(model: AccountModel, visitModel: VisitModel, totalRedFlags: Int)
}
