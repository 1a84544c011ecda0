/*
 * Switches to the main dispatcher and runs onPhotoCaptured(false), so the bitmap decode and any
 * state it posts happen there without starting a file write.
 */
package tasks.multiplephotos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetUriPhotoTask(
    private val viewModel: MultiplePhotosAnswerViewModel
){
    internal suspend operator fun invoke() = withContext(Dispatchers.Main){
        GetUriPhotoWorker(viewModel).execute()
    }

    class GetUriPhotoWorker(
        private val viewModel: MultiplePhotosAnswerViewModel
    ){
        fun execute() = viewModel.onPhotoCaptured(false)
    }
}
