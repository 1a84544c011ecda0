/*
 * Masks a photo with a drawable. The drawable is drawn into a new ARGB bitmap the size of the
 * photo. The photo is then drawn over it with SRC_IN, so photo pixels survive only where the mask
 * is opaque.
 */
package app.mask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import com.squareup.picasso.Transformation

/** Custom image transformation that masks photos with a drawable resource.  */
internal class MaskTransformation(private val context: Context, private val maskId: Int) :
  Transformation {
  override fun key(): String {
    // The cache key uses the mask's resource entry name, so each mask resource gets its own cached
    // results.
    return "MaskTransformation(maskId=${context.resources.getResourceEntryName(maskId)})"
  }

  override fun transform(source: Bitmap): Bitmap {
    val width = source.width
    val height = source.height
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val mask = ContextCompat.getDrawable(context, maskId)
    val canvas = Canvas(bitmap)
    mask?.setBounds(0, 0, width, height)
    mask?.draw(canvas)
    canvas.drawBitmap(source, 0f, 0f, maskPaint)
    // The source is recycled because a different bitmap is returned, so callers must not reuse it.
    source.recycle()
    return bitmap
  }

  companion object {
    private val maskPaint: Paint = Paint()

    init {
      maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
  }
}
