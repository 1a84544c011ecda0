package app.entity

import androidx.room.DateUtils
import app.orders2.AccountLastOrderDateModel
import status.VisitStatus

/**
 * A null lastPlacementDate stays null, so DateUtils.parseDate only receives non-null text. visitStatus goes
 * through VisitStatus.fromValue.
 */
fun AccountAndLastOrderDateEntity.toModel(): AccountLastOrderDateModel {
    return AccountLastOrderDateModel(
        accountId = this.accountId,
        accountName = this.accountName,
        lastPlacementDate = this.lastPlacementDate?.let { DateUtils.parseDate(it) },
        visitStatus = VisitStatus.fromValue(this.visitStatus),
        visitId = this.visitId
    )
}
