/*
 * Scales a bitmap to the resize flag's dimensions, looks for a JPEG quality whose size lies
 * between the flag's byte bounds, and writes the result to a temp file. compressRecursive steps
 * quality from 100 by the threshold. When a step would leave 1..100, compressAndRecycle and
 * resizeToFit take turns shrinking the pixels until the size fits or the attempt limit is hit.
 * Quality, the exhausted flag and the attempt count are instance fields, shared by all calls on
 * one instance.
 */
package taskphoto

import android.graphics.Bitmap
import com.priratra.ontap.common.log.Logger
import imaging.BitmapUtils
import sydevel.ResizeFeatureFlag
import app.state.ApiResultError
import app.state.RoomStateResult
import app.state.SuccessState
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class PhotoResizer(
    private val resizeFeatureFlag: ResizeFeatureFlag
) : BitmapCompressor {
    private val qualityStepDown = -resizeFeatureFlag.qualityThreshold
    private val qualityStepUp = resizeFeatureFlag.qualityThreshold
    private val maxCompressionAttempts = resizeFeatureFlag.resizeMaxAttempts

    /**
     * Once set, quality keeps its last value in 1..100, and the next compressRecursive call goes
     * straight to compressAndRecycle.
     */
    private var qualityExhausted = false
    /**
     * compress sets this back to 0 before each of its returns.
     */
    private var compressionAttempts = 0
    private var quality = 100

    @Throws(IOException::class)
    override fun compress(
        bitmap: Bitmap,
        tmpFile: File
    ): RoomStateResult<String> {

        val width = resizeFeatureFlag.width
        val height = resizeFeatureFlag.height

        qualityExhausted = false
        quality = 100
        // Landscape bitmaps get the flag's width and height in swapped order, so the same pair of
        // limits applies whatever the orientation.
        val output = if (bitmap.height >= bitmap.width) {
            BitmapUtils.scale(bitmap, width, height)
        } else {
            BitmapUtils.scale(bitmap, height, width)
        }

        if (output == null) {
            compressionAttempts = 0
            return ApiResultError("Failed to resize bitmap. Height: ${bitmap.height}, Width: ${bitmap.width}")
        }

        val result = compressRecursive(0, output)

        if (result == null) {
            compressionAttempts = 0
            return ApiResultError("Failed to compress bitmap. Height: ${bitmap.height}, Width: ${bitmap.width}")
        }

        // Missing-path and access errors are only logged. File.length() is 0 for a missing file,
        // so the check below turns them into an error result.
        try {
            FileOutputStream(tmpFile).use { fos ->
                fos.write(result)
                fos.flush()
                fos.close()
            }
        } catch (e: FileNotFoundException) {
            Logger.e("ImageUtils", e)
        } catch (e: SecurityException) {
            Logger.e("ImageUtils", e)
        }
        return if ((tmpFile.length() == 0L)) {
            compressionAttempts = 0
            ApiResultError("Temp file has 0 bytes. Height: ${bitmap.height}, Width: ${bitmap.width}")
        } else {
            compressionAttempts = 0
            SuccessState("Success")
        }
    }

    private fun resizeToFit(targetSize: Int, bitmap: Bitmap): ByteArray? {

        val thresholdWidth = resizeFeatureFlag.maxWidth
        val thresholdHeight = resizeFeatureFlag.maxHeight

        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        // This is integer division. With 4,000,000 bytes of pixels and a 250,000-byte target it
        // gives 16, so newWidth is width / 4 and 1000×1000 becomes 250×250, a sixteenth of the
        // pixels.
        val divisor: Float = (bitmap.byteCount / targetSize).toFloat()
        val ratio = bitmap.width.toFloat() / bitmap.height
        val newWidth = (bitmap.width / sqrt(divisor)).roundToInt()
        val scaled = BitmapUtils.scale(
            bitmap,
            newWidth,
            (newWidth.toFloat() / ratio).roundToInt()
        ) ?: return null
        // A result within the max width and height goes back to compressAndRecycle, counting
        // another attempt. Otherwise the bitmap passed in is compressed at the current quality and
        // returned without a size check.
        return if (scaled.width < thresholdWidth && scaled.height < thresholdHeight) {
            compressAndRecycle(scaled)
        } else {
            BitmapUtils.scale(bitmap, originalWidth, originalHeight)
            BitmapUtils.compressToBytes(bitmap, Bitmap.CompressFormat.JPEG, this.quality)
        }
    }

    // Steps the JPEG quality until the output size lies within the configured bounds.
    private fun compressRecursive(quality: Int, bitmap: Bitmap): ByteArray? {
        val minSize = resizeFeatureFlag.minInBytes
        val maxSize = resizeFeatureFlag.maxInBytes
        if (qualityExhausted) return compressAndRecycle(bitmap)
        // With threshold 10, output that stays too large gives qualities 100, 90, 80 and so on.
        // Output too small at 100 tries 110, which sets the exhausted flag, repeats quality 100
        // once and then falls to compressAndRecycle.
        val calculatedQuality = this.quality + quality
        when (calculatedQuality) {
            in 1..100 -> this.quality = calculatedQuality
            else -> qualityExhausted = true
        }
        val compressedImage = BitmapUtils.compressToBytes(
            bitmap,
            Bitmap.CompressFormat.JPEG,
            this.quality
        ) ?: return null
        return when (compressedImage.size) {
            in minSize..maxSize -> {
                bitmap.recycle()
                compressedImage
            }
            in Int.MIN_VALUE until minSize -> compressRecursive(qualityStepUp, bitmap)
            else -> compressRecursive(qualityStepDown, bitmap)
        }
    }

    private fun compressAndRecycle(bitmap: Bitmap): ByteArray? {
        val minSize = resizeFeatureFlag.minInBytes
        val maxSize = resizeFeatureFlag.maxInBytes
        compressionAttempts++
        val finalCompression = BitmapUtils.compressToBytes(
            bitmap,
            Bitmap.CompressFormat.JPEG,
            this.quality
        ) ?: return null
        // Reaching the attempt limit returns the last bytes whatever their size. Otherwise a
        // too-small result is resized toward minInBytes and a too-large one toward maxInBytes.
        return if (finalCompression.size in minSize..maxSize || compressionAttempts >= maxCompressionAttempts) {
            bitmap.recycle()
            finalCompression
        } else {
            when (finalCompression.size) {
                in Int.MIN_VALUE until minSize -> resizeToFit(minSize, bitmap)
                else -> resizeToFit(maxSize, bitmap)
            }
        }
    }
}
