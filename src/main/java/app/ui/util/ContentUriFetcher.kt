package app.ui.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.InputStream
import r5.v_2
import t5.n_2
import okio.p_2

class ContentUriFetcher(val context: Context) : t5.g_2<Uri> {

    /**
     * The full Uri string is the key, so Uris differing only in query parameters are cached
     * separately.
     */
    override fun c(data: Uri): String {
        return data.toString()
    }

    override fun a(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_CONTENT
    }

    override suspend fun b(
        pool: p5.a_2,
        data: Uri,
        size: z5.h_2,
        options: v_2
    ): n_2 {
        // A thrown exception and a null stream both end in the same IllegalStateException from
        // checkNotNull.
        val stream: InputStream? = runCatching { context.contentResolver.openInputStream(data) }.getOrNull()
        checkNotNull(stream) {
            "Unable to open '$data'."
        }

        return n_2(
            p_2.b(p_2.h(stream)),
            context.contentResolver.getType(data),
            r5.b_2.DISK
        )
    }
}
