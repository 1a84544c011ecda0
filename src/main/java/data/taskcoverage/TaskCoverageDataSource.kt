/*
 * Declares suspend operations that load coverage tasks for a category and read or update a
 * screen's stored previous screen name.
 */
package data.taskcoverage

import app.survey.task.TaskCategory

interface TaskCoverageDataSource {
    suspend fun getCoverageTasksBySubType(subType: TaskCategory)
    suspend fun getPreviousScreenName(screenName: String): String
    suspend fun updatePreviousScreenName(screenName: String,previousScreenName: String)
}
