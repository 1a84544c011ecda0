/*
 * Contract for bitmap transforms: a key to identify each one, drawing through a BitmapPool.
 */
package transform

import android.graphics.Bitmap
import bitmap.BitmapPool

interface Transformation {
    fun key(): String

    fun transform(pool: BitmapPool, toTransform: Bitmap): Bitmap
}
