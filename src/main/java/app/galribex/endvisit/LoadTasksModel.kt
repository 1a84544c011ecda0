/*
 * Summarizes the visit's tasks on the IO dispatcher, passing null as the second argument, and
 * posts the result to tasksModelLiveData.
 */
package app.galribex.endvisit

import kotlinx.coroutines.withContext

class LoadTasksModel(private val viewModel: EndVisitBottomSheetViewModel, val visitId: String) {

    suspend fun load() =
        withContext(viewModel.ioDispatcher) {
            viewModel.tasksModelLiveData.postValue(viewModel.countSummaryTasksModelUseCase.summarize(visitId, null))
        }
}
