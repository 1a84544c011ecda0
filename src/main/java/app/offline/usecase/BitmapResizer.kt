/*
 * Scales a bitmap to a fixed 512 by 512 size through a shared helper, and the result type allows
 * null.
 */
package app.offline.usecase

import android.graphics.Bitmap
import imaging.BitmapUtils

class BitmapResizer: BitmapTransform {
    override fun transform(bitmap: Bitmap): Bitmap? =
        BitmapUtils.scale(bitmap, IMAGE_SIZE, IMAGE_SIZE)
    companion object {
        private const val IMAGE_SIZE = 512
    }
}
