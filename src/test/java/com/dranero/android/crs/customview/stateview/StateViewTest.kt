/*
 * Checks StateView under Robolectric. The view is built from an attribute set that carries its
 * title and button texts, and a click action is registered on it. The action only records the
 * spinner's visibility at the moment it runs. Tapping the button must therefore show the spinner
 * before the action runs, hide the title, and leave the view itself visible.
 */
package com.dranero.android.crs.customview.stateview

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.priratra.beesforce.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateViewTest {

    @Test
    fun tappingTheStateButtonShowsTheSpinnerBeforeItsActionRuns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.stateViewTitleText, "Nothing here yet")
            .addAttribute(R.attr.stateViewButtonText, "Retry")
            .build()
        val stateView = StateView(activity, attrs)
        val title = stateView.findViewById<TextView>(R.id.stateViewMessageTitle)
        val button = stateView.findViewById<TextView>(R.id.stateViewButton)
        val spinner = stateView.findViewById<View>(R.id.stateViewLoading)
        // Starts as GONE, so the assertion below passes only if the action ran and saw the spinner
        // shown.
        var spinnerWhenActionRan = View.GONE
        stateView.setButtonClick { spinnerWhenActionRan = spinner.visibility }

        assertEquals("Nothing here yet", title.text.toString())
        assertEquals("Retry", button.text.toString())
        button.performClick()

        assertEquals(View.VISIBLE, spinnerWhenActionRan)
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.VISIBLE, stateView.visibility)
    }
}
