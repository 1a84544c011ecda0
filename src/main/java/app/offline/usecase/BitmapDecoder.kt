/*
 * Contract for reading a bitmap through a content resolver, from either a URI or a file. A null
 * result means no bitmap was produced.
 */
package app.offline.usecase

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

interface BitmapDecoder {
    fun decodeFromUri(resolver: ContentResolver, uri: Uri): Bitmap?
    fun decodeFromFile(resolver: ContentResolver, file: File): Bitmap?
}
