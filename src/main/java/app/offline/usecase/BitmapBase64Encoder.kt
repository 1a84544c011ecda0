/*
 * Turns a bitmap into text by compressing it to JPEG at full quality and Base64-encoding the
 * resulting bytes.
 */
package app.offline.usecase

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class BitmapBase64Encoder : BitmapEncoder {
    override fun encode(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val byteArray = baos.toByteArray()
        // With Base64.DEFAULT, long output is broken into lines.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}
