package app.quaterix.ui

import kotlinx.coroutines.withContext

/**
 * Body of the coroutine started by QuateRixViewModel.verifyHasTasksToday:
 * checks on the IO dispatcher whether there are tasks today and publishes the answer.
 */
class VerifyHasTasksTodayCoroutine(private val viewModel: QuateRixViewModel) {

    suspend fun run(): Unit {
        withContext(viewModel.ioDispatcher) {
            val ps = viewModel.hasTasksTodayUseCase.invoke()
            // postValue is used because this runs on an IO thread; observers receive the answer on
            // the main thread.
            viewModel.mutableHasTasksToday.postValue(ps)
        }
    }
}
