/*
 * Checks how CompletionCalculator.loadPage turns completed visits over total visits into a
 * progress percentage and an empty-state kind, and that the kind's string resources resolve.
 */
package app.visit4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.visitlist.callbacks.VisitListEmptyState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompletionCalculatorTest {

    private val calculator = CompletionCalculator()

    @Test
    fun mapsTheRouteProgressToItsEmptyState() {
        // A total of zero gives 0 percent and NO_VISITS, with no division error.
        val empty = calculator.loadPage(0, 0)
        assertEquals(0, empty.progressPercentage)
        assertEquals(VisitListEmptyState.NO_VISITS, empty.emptyState)

        // 4 of 5 is exactly 80 percent, which still falls in the at-most-eighty band.
        assertEquals(VisitListEmptyState.LESS_EQUAL_EIGHTY_PERCENT_COMPLETED, calculator.loadPage(4, 5).emptyState)
        val almost = calculator.loadPage(199, 200)
        // 199 of 200 is 99.5 percent, shown as 99, so the percentage is rounded down. One visit
        // left also keeps this short of ALL_COMPLETED.
        assertEquals(99, almost.progressPercentage)
        assertEquals(VisitListEmptyState.MORE_THAN_EIGHT_PERCENT_COMPLETED, almost.emptyState)
        // Completing every visit gives ALL_COMPLETED.
        assertEquals(VisitListEmptyState.ALL_COMPLETED, calculator.loadPage(3, 3).emptyState)

        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals("Almost there", resources.getString(almost.emptyState.title))
        // The message is a plural resource. Quantity 1 with 1 as the format argument gives the
        // singular wording.
        assertEquals("Only 1 visit left on your route.", resources.getQuantityString(almost.emptyState.message, 1, 1))
    }
}
