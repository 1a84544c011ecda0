/*
 * Shows the sync-failed dialog on a bare Robolectric activity and presses its Try again button,
 * expecting the retry callback once, the cancel callback never, and the dialog closed.
 */
package dialogs

import android.app.Activity
import android.widget.Button
import com.priratra.beesforce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SyncDialogsTest {

    @Test
    fun tryAgainOnTheSyncFailedDialogRetriesAndClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var retries = 0
        var cancels = 0
        // The retry and cancel lambdas only count their calls.
        showSyncFailedDialog(activity, { retries++ }, { cancels++ })

        // Robolectric keeps the most recently shown dialog, which is the one just opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // !! fails the test if the dialog layout has no btnTryAgain.
        dialog.findViewById<Button>(R.id.btnTryAgain)!!.performClick()

        assertEquals(1, retries)
        assertEquals(0, cancels)
        assertFalse(dialog.isShowing)
    }
}
