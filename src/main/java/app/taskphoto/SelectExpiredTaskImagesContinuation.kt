/*
 * Calls the data source's deleteTaskImagesBefore with a fixed 0L and returns its result.
 */
package app.taskphoto

internal class SelectExpiredTaskImagesContinuation(
    private val dataSource: TaskPhotoLocalDataSource
) {

    suspend operator fun invoke(): Any? {
        return dataSource.deleteTaskImagesBefore(0L)
    }
}
