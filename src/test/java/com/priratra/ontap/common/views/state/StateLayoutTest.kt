/*
 * Sets an EmptyState with a title and a button on a StateLayout, then a default EmptyState. Checks
 * that the title and button follow what each state carries and that the button runs its action.
 */
package com.priratra.ontap.common.views.state

import android.view.View
import androidx.test.core.app.ApplicationProvider
import emptystate.EmptyState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateLayoutTest {

    @Test
    fun anEmptyStateShowsItsTitleTheDefaultMessageAndItsAction() {
        // An application context is enough, since the layout is never attached to a window.
        val layout = StateLayout(ApplicationProvider.getApplicationContext(), null)
        var retried = false

        layout.setState(EmptyState(title = "No visits today", buttonText = "Retry", buttonAction = { retried = true }))

        val title = layout.findViewById<View>(com.priratra.beesforce.R.id.stateTitleText)!!
        val button = layout.findViewById<View>(com.priratra.beesforce.R.id.stateButton)!!
        assertEquals("No visits today", layout.title)
        assertEquals(View.VISIBLE, title.visibility)
        // No description given: the message resource of EmptyState fills it in.
        assertEquals("There is no data available", layout.description)
        button.performClick()
        assertTrue(retried)

        // With no title and no button text, both views are hidden, including the button the
        // previous state showed.
        layout.setState(EmptyState())
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, button.visibility)
    }
}
