/*
 * Maps an account's visit status onto a VisitStatusCategory.
 */
package app.orders5

import app.orders2.AccountLastOrderDateModel
import status.VisitStatus

/**
 * The when has no else branch, so each new VisitStatus constant must be added here for the code to
 * compile.
 */
fun AccountLastOrderDateModel.toVisitCategory(): VisitStatusCategory =
    when (visitStatus) {
        VisitStatus.PENDING,
        VisitStatus.OPEN,
        VisitStatus.NOT_COMPLETED -> VisitStatusCategory.NOT_VISITED

        VisitStatus.JUSTIFIED_IN_ROUTE_FINISH -> VisitStatusCategory.JUSTIFIED
        VisitStatus.CLOSED,
        VisitStatus.CANCELLED -> VisitStatusCategory.VISITED
    }
