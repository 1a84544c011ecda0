/*
 * Shows a MultipleChoiceBottomSheet with two choices in a bare FragmentActivity, then checks its
 * title and its choice rows. It then taps the second row and checks that only that row's lambda
 * ran and that the sheet left the fragment manager.
 */
package com.priratra.ontap.uitoolkit.bottomsheet

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bottomsheet.choice.ChoiceBottomSheetButtonInfo
import bottomsheet.choice.MultipleChoiceBottomSheetInfo
import com.priratra.beesforce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultipleChoiceBottomSheetTest {

    @Test
    fun tappingAChoiceClosesTheSheetAndRunsOnlyThatChoice() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val sheet = MultipleChoiceBottomSheet().apply {
            options = MultipleChoiceBottomSheetInfo(
                titleResourceId = R.string.sync_dialog_error_essential_title,
                descriptionResourceId = R.string.sync_dialog_error_essential_description,
                onBackPressedCallback = null,
                choiceList = listOf(
                    ChoiceBottomSheetButtonInfo(R.string.sync_dialog_button_retry_essential_sync) { chosen += "retry" },
                    ChoiceBottomSheetButtonInfo(R.string.sync_dialog_button_go_back) { chosen += "back" },
                )
            )
        }
        sheet.show(activity.supportFragmentManager, "MultipleChoiceBottomSheet")
        // show only commits the transaction; running it now creates the sheet's view before
        // requireView reads it.
        activity.supportFragmentManager.executePendingTransactions()

        val view = sheet.requireView()
        // The title comes from the string resource passed as titleResourceId.
        assertEquals("Sync failed", view.findViewById<TextView>(R.id.multiple_choice_title_text_view).text)
        val choices = view.findViewById<LinearLayout>(R.id.choices_linear_layout)
        assertEquals(2, choices.childCount)
        // Rows follow choiceList's order, so index 1 is the go-back choice.
        assertEquals("Go back", choices.getChildAt(1).findViewById<TextView>(R.id.choice_bottom_sheet_text_view).text)

        choices.getChildAt(1).performClick()
        // Runs the work the click posted to the main looper, including the dismissal, before the
        // checks.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("back"), chosen)
        // A null result for the tag means the sheet was removed from the manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("MultipleChoiceBottomSheet"))
    }
}
