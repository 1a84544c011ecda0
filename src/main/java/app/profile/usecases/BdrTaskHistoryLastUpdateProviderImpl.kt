/*
 * Reads the BDR task history last-update time as a Long from TaskHistoryPreferences under one
 * fixed key.
 */
package app.profile.usecases

import app.taskhistory6.TaskHistoryPreferences

class BdrTaskHistoryLastUpdateProviderImpl(
    private val sharedPreferences: TaskHistoryPreferences
) : BdrTaskHistoryLastUpdateProvider {

    override operator fun invoke(): Long {
        return sharedPreferences.getLong("KEY_BDR_TASK_HISTORY_LAST_UPDATE_DATE")
    }
}
