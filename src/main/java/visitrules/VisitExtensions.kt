@file:JvmName("VisitExtensions")

package visitrules

import account.flag2.getRedFlagsCount
import app.visit3.Visit
import status.VisitStatus

/** Pending or checked in; a missing visit is neither open nor completed. */
fun isOpen(visit: Visit?): Boolean = visit != null && visit.status in VisitStatus.OPEN_GROUP

/** Closed, cancelled, not completed or justified at route finish. */
fun isCompleted(visit: Visit?): Boolean = visit != null && visit.status in VisitStatus.CLOSED_GROUP

/** The visit's account carries at least one red flag. */
fun isRedFlagged(visit: Visit): Boolean = getRedFlagsCount(visit.sollaLio) > 0

fun isJustifiable(visit: Visit): Boolean = visit.canBeJustified
