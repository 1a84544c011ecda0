package imaging

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Scaling and JPEG/PNG encoding of task photos.
 */
object BitmapUtils {

    /**
     * A filtered copy of [bitmap] at [width] x [height], or null when a size is not positive.
     */
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap? =
        if (width <= 0 || height <= 0) null else Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * The bitmap encoded in [format] at [quality] (0..100), or null when encoding fails.
     */
    fun compressToBytes(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray? {
        val out = ByteArrayOutputStream()
        return if (bitmap.compress(format, quality, out)) out.toByteArray() else null
    }
}
