/*
 * Functional contract mapping one bitmap to another bitmap, which may be null.
 */
package app.offline.usecase

import android.graphics.Bitmap

fun interface BitmapTransform {
    fun transform(bitmap: Bitmap): Bitmap?
}
