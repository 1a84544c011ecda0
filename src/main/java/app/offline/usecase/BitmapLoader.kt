/*
 * Decodes images into bitmaps from a URI or a file and picks the decoder by Android version. Both
 * public methods lead into one private routine. That routine uses the URI when one is given and
 * otherwise wraps the file as a file URI.
 */
package app.offline.usecase

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.priratra.ontap.common.log.Logger
import java.io.File
import java.io.IOException

class BitmapLoader : BitmapDecoder {
    override fun decodeFromUri(resolver: ContentResolver, uri: Uri): Bitmap? =
        decodeImage(resolver, uri = uri)

    override fun decodeFromFile(resolver: ContentResolver, file: File): Bitmap? =
        decodeImage(resolver, file = file)

    private fun decodeImage(
        resolver: ContentResolver,
        file: File? = null,
        uri: Uri? = null
    ): Bitmap? {
        var bitmap: Bitmap? = null
        // ImageDecoder is available from API 28. Older devices fall back to the MediaStore call
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(
                resolver,
                uri ?: Uri.fromFile(file)
            )
            // Only an IOException is caught here. It is logged and the method returns null.
            try {
                bitmap = ImageDecoder.decodeBitmap(source)
            } catch (e: IOException) {
                Logger.e(e, "Error decoding bitmap")
            }
        } else {
            // On this path nothing is caught, so a decode failure reaches the caller instead of
            // becoming null.
            bitmap = MediaStore.Images.Media.getBitmap(
                resolver,
                uri ?: Uri.fromFile(file)
            )
        }
        return bitmap
    }
}
