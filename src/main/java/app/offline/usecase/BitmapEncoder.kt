/*
 * Contract for converting a bitmap into a string form.
 */
package app.offline.usecase

import android.graphics.Bitmap

interface BitmapEncoder {
    fun encode(bitmap: Bitmap): String
}
