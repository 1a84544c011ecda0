package app.ui.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.InputStream
import coil.decode.Options
import coil.fetch.SourceResult
import okio.buffer
import okio.source

class ContentUriFetcher(val context: Context) : coil.fetch.Fetcher<Uri> {

    override fun key(data: Uri): String {
        return data.toString()
    }

    override fun handles(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_CONTENT
    }

    override suspend fun fetch(
        pool: coil.bitmap.BitmapPool,
        data: Uri,
        size: coil.size.Size,
        options: Options
    ): SourceResult {
        // runCatching turns exceptions such as a missing file or denied permission into null, so
        // both those cases and a null stream from the resolver end in the same
        // IllegalStateException below.
        val stream: InputStream? = runCatching { context.contentResolver.openInputStream(data) }.getOrNull()
        checkNotNull(stream) {
            "Unable to open '$data'."
        }

        // getType may return null, so the MIME type passed on can be null.
        return SourceResult(
            stream.source().buffer(),
            context.contentResolver.getType(data),
            coil.decode.DataSource.DISK
        )
    }
}
