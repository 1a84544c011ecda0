package imaging

import android.graphics.Bitmap
import android.graphics.Matrix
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

/**
 * A copy of this bitmap turned clockwise by [degrees], as ResizePhotoWorker applies the EXIF orientation.
 */
fun Bitmap.rotate(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)
