package visits.sorting

import app.visit.isBacklog
import app.visit3.Visit

/**
 * Visits of the day come before backlog visits; within each, the checked-in visit comes first,
 * then open ones, then closed ones.
 */
internal class VisitComparator : Comparator<Visit> {

    override fun compare(p0: Visit?, p1: Visit?): Int =
        p0!!.isBacklog().compareTo(p1!!.isBacklog()).takeIf { it != 0 }
            ?: p0.status.groupCompareHighlightCheckedInTo(p1.status)
}
