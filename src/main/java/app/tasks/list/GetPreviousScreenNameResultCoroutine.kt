/*
 * Posts to accountIdLiveData the previous screen name looked up by the visit's accountId, or null
 * when the visit or its accountId is null.
 */
package app.tasks.list

import kotlinx.coroutines.CoroutineScope

class GetPreviousScreenNameResultCoroutine(private val viewModel: TaskViewModel) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.accountIdLiveData.postValue(viewModel.visitLiveData.value?.let { visit ->
            visit.accountId?.let { accountId ->
                viewModel.getPreviousScreenNameUseCase.getPreviousScreenName(accountId)
            }
        })
    }
}
