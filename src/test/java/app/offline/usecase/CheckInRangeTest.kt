package app.offline.usecase

import android.location.Location
import app.toggle.ScaleSource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The check-in's range rule: how far from the POC a rep may check in without the GPS warning. */
@RunWith(RobolectricTestRunner::class)
class CheckInRangeTest {

    private val within300m = DistanceChecker(object : ScaleSource {
        override fun getScale() = 0.3f
    })

    private fun fix(latitude: Double, longitude: Double, provider: String = "gps") =
        Location(provider).apply { this.latitude = latitude; this.longitude = longitude }

    @Test
    fun aKnownDistanceDecidesAloneElseTheFixIsMeasuredAndNoFixIsOutOfRange() {
        // The distance the check-in measured (km) wins over any fix.
        assertTrue(within300m.isWithinDistance(0.5f, fix(-23.5505, -46.6333), -23.5505, -46.6333))
        assertFalse(within300m.isWithinDistance(0.1f, null, null, null))
        // -1 means no distance yet: the fix is measured against the POC (about 15 m, then 2 km away).
        assertFalse(within300m.isWithinDistance(-1f, fix(-23.5506, -46.6334), -23.5505, -46.6333))
        assertTrue(within300m.isWithinDistance(-1f, fix(-23.5685, -46.6333), -23.5505, -46.6333))
        // Nothing to measure counts as out of range, so the rep is warned.
        assertTrue(within300m.isWithinDistance(-1f, null, -23.5505, -46.6333))
    }
}
