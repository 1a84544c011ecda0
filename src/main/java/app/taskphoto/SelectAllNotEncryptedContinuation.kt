/*
 * Wraps the data source's query for task images that are not yet encrypted in a suspend callable.
 */
package app.taskphoto

internal class SelectAllNotEncryptedContinuation(
    private val dataSource: TaskPhotoLocalDataSource
) {

    suspend operator fun invoke(): Any? {
        return dataSource.selectAllTaskImageNotEncrypted()
    }
}
