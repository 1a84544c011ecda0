/*
 * Immutable snapshot of a file entry: its name, its size, and optional colour and drawable
 * resource ids, where null means none was set. create takes every field and applies no defaults.
 */
package app.filestate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class FileState(
    val fileName: String = "",
    val fileSize: Long = 0UL.toLong(),
    @ColorRes val textColor: Int? = null,
    @ColorRes val iconColor: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
    @DrawableRes val backgroundDrawable: Int? = null
) {
    companion object {
        fun create(
            fileName: String,
            fileSize: Long,
            textColor: Int?,
            iconColor: Int?,
            backgroundColor: Int?,
            backgroundDrawable: Int?
        ): FileState {
            // Arguments are passed by position, so their order must match the constructor's
            // parameters.
            return FileState(fileName, fileSize, textColor, iconColor, backgroundColor, backgroundDrawable)
        }
    }
}
