/*
 * Binds one OPEN volume task through CoverageTasksAdapter and checks the row's title, category
 * label, total and coin text.
 */
package app.tasks.coverage3

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.coverage.CoverageTaskModel
import app.survey.task.Effectiveness
import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoverageTasksAdapterTest {

    @Test
    fun showsAnOpenVolumeTaskWithItsCategoryTotalAndCoinPlaceholder() {
        // showCoins is on, so the coin field is shown.
        val adapter = CoverageTasksAdapter(showCoins = true)
        adapter.items += CoverageTaskModel(
            "task-1", "Sell 10 cases", "account-1", Effectiveness.OPEN, false,
            TaskMainCategory.VOLUME_REVENUE, TaskCategory.VOLUME, "2026-12-15", null, 1200, 3, null
        )
        // The FrameLayout only acts as the parent the row is inflated against.
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)

        // Position 0 is the only item added.
        adapter.onBindViewHolder(holder, 0)

        with(holder.binding) {
            assertEquals("Sell 10 cases", taskCoverageTitle.text.toString())
            // TaskMainCategory.VOLUME_REVENUE is shown as "Volume and Revenue".
            assertEquals("Volume and Revenue", txtCategory.text.toString())
            // An expected total of 1000 or more goes on its own line.
            assertEquals("3\n/1200", txtCoverageTotal.text.toString())
            assertEquals(View.VISIBLE, txtCoverageTotal.visibility)
            // The coin field shows the "-" placeholder for this task.
            assertEquals("-", coinsValue.text.toString())
        }
    }
}
