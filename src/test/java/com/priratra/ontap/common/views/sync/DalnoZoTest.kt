/*
 * Checks that one tap on DalnoZo's sync button reaches both the tap listener and the sync
 * callback. The tap also turns the BFButton to LOADING, showing its loading view and hiding its
 * text.
 */
package com.priratra.ontap.common.views.sync

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.state5.LoadState
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DalnoZoTest {

    @Test
    fun tappingSyncReportsTheTapShowsLoadingAndStartsTheSync() {
        val view = DalnoZo(ApplicationProvider.getApplicationContext(), null)
        var tapped = false
        var synced = false
        // These are two separate hooks, one told of the tap and the other running the sync, and
        // the test needs both to fire.
        view.setOnSyncButtonClickListener { tapped = true }
        view.setSyncCallback { synced = true }

        val button = view.findViewById<BFButton>(R.id.btnSync)!!
        // The button's inner container takes the tap and hands it to the button's listener.
        (button.getChildAt(0) as ViewGroup).performClick()

        assertTrue(tapped)
        assertTrue(synced)
        assertEquals(LoadState.LOADING, button.state)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.bf_button_loading)!!.visibility)
        assertEquals(View.GONE, button.findViewById<View>(R.id.bf_button_text)!!.visibility)
    }
}
