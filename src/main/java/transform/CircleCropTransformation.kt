/*
 * Crops a bitmap to a circle whose diameter is its shorter side, drawing into a square bitmap from
 * the pool. A filled circle is painted first, then the source is drawn centred with SRC_IN, so
 * only pixels inside the circle remain. Equality and hash depend only on the class.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import bitmap.BitmapPool
import kotlin.math.min

class CircleCropTransformation : Transformation {

    override fun key(): String {
        return CircleCropTransformation::class.java.name
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val diameter: Int = min(toTransform.width, toTransform.height)
        val radius: Float = diameter / 2f

        // A null source config falls back to ARGB_8888.
        val bitmap = pool.get(diameter, diameter, toTransform.config ?: Bitmap.Config.ARGB_8888)

        Canvas(bitmap).apply {
            drawCircle(radius, radius, radius, paint)
            paint.xfermode = srcInXfermode
            // Centres the source: for 200x100, radius is 50, so the left offset is -50 and 50
            // pixels are cut from each side.
            drawBitmap(toTransform, radius - toTransform.width / 2f, radius - toTransform.height / 2f, paint)
        }

        return bitmap
    }


    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = this::class.java.hashCode()

    override fun toString() = "CircleCropTransformation()"


    companion object {
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

}
