/*
 * Checks that ending the bullet's animator set starts it again while the view is attached, and
 * that it stays stopped once the view is detached.
 */
package com.priratra.ontap.common.views.pulsing_bullet

import android.app.Activity
import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PulsingBulletViewTest {

    @Test
    fun thePulseStartsAgainWhenItEndsUntilTheBulletLeavesTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bullet = PulsingBulletView(activity, null)
        activity.setContentView(bullet)

        bullet.animatorSet.end()
        assertTrue(bullet.animatorSet.isStarted)

        // Replacing the content view detaches the bullet from the window.
        activity.setContentView(View(activity))
        bullet.animatorSet.end()
        assertFalse(bullet.animatorSet.isStarted)
    }
}
