/*
 * Builds an Accordion from an attribute set with a title and initial status "0". Checks that it
 * starts closed with its content hidden, and that each tap on the title row flips the expanded
 * state.
 */
package com.priratra.ontap.common.accordion

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.priratra.beesforce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccordionTest {

    @Test
    fun tappingTheTitleOpensAndClosesTheContent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.accordionTitle, "Open tasks")
            .addAttribute(R.attr.accordionInitialStatus, "0")
            .build()
        val accordion = Accordion(activity, attrs)
        var taps = 0
        // The callback given with the content counts how often the title row is tapped.
        accordion.addContent(FrameLayout(activity)) { taps++ }

        val content = accordion.findViewById<View>(R.id.frameLayout_container)
        assertEquals("Open tasks", accordion.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, content.visibility)
        assertFalse(accordion.accordionExpandedState)

        accordion.findViewById<View>(R.id.layout_title).performClick()
        assertTrue(accordion.accordionExpandedState)
        accordion.findViewById<View>(R.id.layout_title).performClick()
        assertFalse(accordion.accordionExpandedState)
        // Two taps, one opening and one closing, give 2, so the callback runs in both directions
        // and not only on opening.
        assertEquals(2, taps)
    }
}
