/*
 * Resolves to the device display's full pixel width and height, read fresh from the context's
 * resources on each call.
 */
package app.image.size

import android.content.Context

internal data class DisplaySizeResolver(
    private val context: Context
) : SizeResolver {
    override suspend fun resolveSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        return PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
