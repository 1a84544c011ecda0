/*
 * Picasso transformation that turns any bitmap into a circular one. The source and the
 * intermediate square are recycled, leaving only the returned bitmap alive.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

/** Crops the source to a centred square and draws it as an anti-aliased circle. */
class CircleTransformation() : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)

        // Centres the crop: a 200x100 source gives size 100, x 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap =
            Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap may return the source itself when no crop is needed, and recycling it then
        // would destroy the bitmap that is still being drawn.
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config!!)

        val canvas = Canvas(bitmap)
        val paint =
            Paint().apply {
                shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                isAntiAlias = true
            }

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String = "circle"
}
