/*
 * Receives one Bitmap; as a fun interface it can be implemented by a lambda.
 */
package accessibility

import android.graphics.Bitmap

fun interface BitmapCallback {
    fun onBitmap(bitmap: Bitmap)
}
