/*
 * Contract for finding a file's MIME type, returning null when unknown.
 */
package app.mimetype

import java.io.File

interface MimeTypeResolver {
    fun getMimeType(file: File): String?
}
