/*
 * Checks DefaultVisitSorter's order: today's visits come first, the open one, then pending visits
 * nearest first (2 before 9), then closed ones. The visit from two days earlier follows a
 * VisitHeader counting it as one.
 */
package visits.sorting

import app.visit2.VisitType
import app.visit3.Visit
import app.visit3.VisitHeader
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.VisitStatus

@RunWith(RobolectricTestRunner::class)
class DefaultVisitSorterTest {

    /**
     * Only date, status and distance vary between visits; the id fills every string field.
     */
    private fun visit(id: String, date: LocalDate, status: VisitStatus, distance: Float) = Visit(
        id, id, date, null, id, id, null, VisitType.PLANNED, status, null, distance,
        null, null, null, null, false, null, false
    )

    @Test
    fun visitsOfTheDayComeFirstThenAHeaderCountingTheBacklog() {
        // The same date goes to the visits and to sort(), so "today" and the backlog's two days
        // earlier agree.
        val today = LocalDate.now()
        val closed = visit("closed", today, VisitStatus.CLOSED, 1f)
        val farPending = visit("far", today, VisitStatus.PENDING, 9f)
        val nearPending = visit("near", today, VisitStatus.PENDING, 2f)
        val checkedIn = visit("open", today, VisitStatus.OPEN, 5f)
        val backlog = visit("backlog", today.minusDays(2), VisitStatus.PENDING, 1f)

        val sorted = DefaultVisitSorter().sort(listOf(backlog, closed, farPending, checkedIn, nearPending), today)

        assertEquals(
            listOf(checkedIn, nearPending, farPending, closed, VisitHeader(1), backlog),
            sorted
        )
    }
}
