/*
 * Posts a state to the view model's result on its IO dispatcher.
 */
package tasks.multiplephotos

import kotlinx.coroutines.withContext

internal class UpdateFlowManagerTask(
    private val viewModel: MultiplePhotosAnswerViewModel,
    private val answered: Boolean?
){
    internal suspend operator fun invoke() = withContext(viewModel.ioDispatcher){
        UpdateFlowManagerWorker(viewModel, answered).execute()
    }

    class UpdateFlowManagerWorker(
        private val viewModel: MultiplePhotosAnswerViewModel,
        private val answered: Boolean?
    ){
        /**
         * Only a true answered posts ONE_LESS_THING_TO_DO (-1); false or null posts
         * DOING_SOMETHING (0), and flowManager itself is not touched.
         */
        fun execute(){
            viewModel.postState(
                if(answered == true) UpdateFlowManagerTask.ONE_LESS_THING_TO_DO
                else UpdateFlowManagerTask.DOING_SOMETHING
            )
        }
    }

    companion object{
        const val ONE_LESS_THING_TO_DO = -1
        const val DOING_SOMETHING = 0
    }
}
