/*
 * Pairs an account with the date of its most recent order placement, which may be null, plus a
 * visit status and visit id.
 */
package app.orders2

import java.time.LocalDate
import status.VisitStatus

data class AccountLastOrderDateModel(
    val accountId: String,
    val accountName: String,
    val lastPlacementDate: LocalDate?,
    val visitStatus: VisitStatus,
    val visitId: String
) {
    /**
     * Prints every field under the label AccountAndLastOrderDateModel, with a missing date shown
     * as null.
     */
    override fun toString(): String {
        return "AccountAndLastOrderDateModel(accountId=$accountId, accountName=$accountName, lastPlacementDate=$lastPlacementDate, visitStatus=$visitStatus, visitId=$visitId)"
    }
}
