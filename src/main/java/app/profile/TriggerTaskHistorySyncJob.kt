/*
 * Runs the repository's task-history sync and posts its result to the pillars live data.
 */
package app.profile

class TriggerTaskHistorySyncJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        viewModel.pillarsData.postValue(viewModel.syncProfileRepository.retrieveAndStoreTaskHistory())
    }
}
