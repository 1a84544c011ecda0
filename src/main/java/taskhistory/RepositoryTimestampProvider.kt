/*
 * Answers an invoke call with the task history repository's last update time.
 */
package taskhistory

import app.taskhistory.repository.TaskHistoryRepository

class RepositoryTimestampProvider(private val repository: TaskHistoryRepository) : TimestampProvider {
    override operator fun invoke(): Long {
        return this.repository.getLastUpdateTime()
    }
}
