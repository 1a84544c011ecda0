package app.entity

import androidx.room.DateUtils as g_2
import app.orders2.AccountLastOrderDateModel
import status.VisitStatus

/**
 * A null lastPlacementDate stays null, so g_2.l only receives non-null text. visitStatus goes
 * through VisitStatus.fromValue.
 */
fun AccountAndLastOrderDateEntity.toModel(): AccountLastOrderDateModel {
    return AccountLastOrderDateModel(
        accountId = this.accountId,
        accountName = this.accountName,
        lastPlacementDate = this.lastPlacementDate?.let { g_2.parseDate(it) },
        visitStatus = VisitStatus.fromValue(this.visitStatus),
        visitId = this.visitId
    )
}
