/*
 * Maps a file's extension to a MIME type using Android's shared extension table.
 */
package app.mimetype

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

class DefaultMimeTypeResolver : MimeTypeResolver {

    override fun getMimeType(file: File): String? =
        file.extension.let {
            // The extension is lowercased with the root locale, so "PDF" and "pdf" resolve alike;
            // a file with no extension yields an empty string and usually null.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT))
        }
}
