/*
 * Pairs a local file with a URL string, keeping both together.
 */
package app.survey.task

import java.io.File

data class FileUrlModel(
    val file: File,
    val url: String,
)
