/*
 * Shows a CustomDialog whose config has a message and only a positive button with a callback.
 * Checks which parts are hidden, that it cannot be cancelled, and that OK runs the callback once
 * and removes the dialog.
 */
package com.priratra.ontap.common.views.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import dialogs.DialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {

    @Test
    fun okRunsTheConfirmedActionAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = CustomDialog().apply {
            customDialogModel = DialogConfig.Builder().apply {
                message = "The GPS is off."
                positiveButtonResId = android.R.string.ok
                onPositiveClick = { confirmed++ }
            }.build()
        }

        dialog.showDialog(activity.supportFragmentManager)
        // Showing commits a fragment transaction on the main looper; idling runs it so the dialog
        // is added before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isAdded)
        assertEquals("The GPS is off.", dialog.binding.textViewMessage.text.toString())
        // The config sets no title, so the title view stays hidden.
        assertEquals(View.GONE, dialog.binding.textViewTitle.visibility)
        // Only the button with a callback shows.
        assertEquals(View.GONE, dialog.binding.buttonNegative.visibility)
        assertFalse(dialog.isCancelable)

        dialog.binding.buttonPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, confirmed)
        // Dismissal also goes through the looper, hence the idle before this check.
        assertFalse(dialog.isAdded)
    }
}
