/*
 * Defines compressing a bitmap into a temp file, reporting a RoomStateResult and allowing
 * IOException.
 */
package taskphoto

import android.graphics.Bitmap
import app.state.RoomStateResult
import java.io.File
import java.io.IOException

internal interface BitmapCompressor {
    @Throws(IOException::class)
    fun compress(
        bitmap: Bitmap,
        tmpFile: File
    ): RoomStateResult<String>
}
