/*
 * Checks that CircleTransformation crops a non-square bitmap to its smaller side and recycles the
 * source: a 300 × 200 source gives a 200 × 200 result.
 */
package image.transform

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CircleTransformationTest {

    @Test
    fun cropsTheCentredSquareAndRecyclesTheSource() {
        val source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)

        val circle = CircleTransformation().transform(source)

        assertEquals(200, circle.width)
        assertEquals(200, circle.height)
        // The result is a separate bitmap, still usable after the source is recycled.
        assertFalse(circle.isRecycled)
        assertTrue(source.isRecycled)
    }
}
