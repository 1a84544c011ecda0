/*
 * Checks that tapping a row in JustificationAdapter marks the row selected, swaps in the check
 * icon and turns clicks off straight away. The selection is recorded and clicks come back on only
 * after the row's background animation has run. The test draws that background itself and then
 * advances the main looper to let the animation finish.
 */
package app.ui.visit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.pridato.SelneDorOptionModel
import com.priratra.beesforce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JustificationAdapterTest {

    @Test
    fun tappingAJustificationSelectsItOnceItsRowAnimationEnds() {
        val closed = SelneDorOptionModel("1", "closed", "Store closed")
        val absent = SelneDorOptionModel("2", "absent", "Owner absent")
        var selectionChanges = 0
        var animationsFinished = 0
        // Going by the asserts, the first lambda counts finished animations and the second counts
        // selection changes.
        val adapter = JustificationAdapter(null, { animationsFinished++ }, { selectionChanges++ }, "")
        adapter.optionsList = listOf(closed, absent)

        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        // Position 1 binds the "absent" option.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Owner absent", holder.binding.labelText.text.toString())

        holder.itemView.performClick()
        assertEquals(1, selectionChanges)
        assertTrue(holder.itemView.isSelected)
        // Clicks stay off while the animation is pending.
        assertFalse(adapter.clickEnabled)
        // Right after the tap the row's icon is created from the check drawable.
        assertEquals(R.drawable.ic_check, shadowOf(holder.binding.imageView.drawable).createdFromResId)

        // Drawing the row, as the screen does, runs its animation on the main looper.
        holder.binding.relativeLayoutItemRow.background.draw(Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        // Advancing the main looper by one second lets the animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The selected option is set once the animation has run, and it is the tapped row's
        // option.
        assertEquals(absent, adapter.selectedJustification)
        assertTrue(adapter.clickEnabled)
        // One tap gives exactly one animation-finished callback.
        assertEquals(1, animationsFinished)
    }
}
