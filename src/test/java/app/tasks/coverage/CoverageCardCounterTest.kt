/*
 * Inflates a CoverageCard in a themed context and checks the text it writes into its counter view
 * for two task lists. The task helper builds coverage tasks that differ only in id and
 * effectiveness.
 */
package app.tasks.coverage

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.coverage.CoverageTaskModel
import app.survey.task.Effectiveness
import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.coverage.card.CoverageCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visit's coverage card counts the valid tasks over the open and valid ones; tasks of no known effectiveness are not counted. */
@RunWith(RobolectricTestRunner::class)
class CoverageCardCounterTest {

    /**
     * Every constructor argument except id and effectiveness is fixed, so the count depends on
     * effectiveness alone.
     */
    private fun task(id: String, effectiveness: Effectiveness) = CoverageTaskModel(id, "Cover $id", "account-1", effectiveness,
        false, TaskMainCategory.PORTFOLIO_EXPANSION, TaskCategory.MONTHLY_PRODUCT_COVERAGE, "2026-12-01", 5, 1, 0, null)

    @Test
    fun countsValidOverOpenAndValidTasks() {
        // Wraps the application context in AppTheme, so the card's layout is inflated with the
        // app's theme attributes.
        val card = CoverageCard(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme), null)
        val counter = card.findViewById<TextView>(R.id.coverage_counter)

        // One VALID, two OPEN and one UNKNOWN task: 1 valid over 1 + 2 = 3 open or valid gives
        // "1/3". The UNKNOWN task is left out.
        card.setCoverageTasksCounter(listOf(task("a", Effectiveness.VALID), task("b", Effectiveness.OPEN),
            task("c", Effectiveness.OPEN), task("d", Effectiveness.UNKNOWN)))
        assertEquals("1/3", counter.text.toString())

        // With no VALID or OPEN task the count over would be 0. The counter then shows just "0",
        // not a fraction.
        card.setCoverageTasksCounter(listOf(task("d", Effectiveness.UNKNOWN)))
        assertEquals("0", counter.text.toString())
    }
}
