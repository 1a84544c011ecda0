/*
 * Opens the screen for a tapped task according to its type, then calls viewModel.answerTask right
 * after the launch rather than on its result. Survey and multiple-photo tasks start activities
 * through the fragment's activityResultLauncher. Single-photo tasks open a sheet through
 * trackerLazy. Types not listed do nothing.
 */
package app.tasks.list

import android.content.Intent
import android.os.Bundle
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.list.TaskFragment
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity
import app.survey.task.TaskModel
import app.survey.task.TaskType

/**
 * Handles task clicks by opening the screen matching the task's type.
 */
class TaskClickHandler(
    private val fragment: TaskFragment,
) : (TaskModel, Int) -> Unit {

    override fun invoke(task: TaskModel, position: Int) {
        when (task.taskType) {
            TaskType.SURVEY -> {
                // Without a visit model the method returns before launching, so answerTask is not
                // called either.
                val visitModel = fragment.visitModel ?: return
                val intent = Intent(fragment.requireContext(), SurveyActivity::class.java).apply {
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the activity
                    // forward instead of stacking a new one. The extra keys are plain strings that
                    // must match the ones the receiving screen reads, and the account fields may
                    // be null.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    putExtra("TASK_MODEL_EXTRA", task)
                    putExtra("ACCOUNT_NAME_EXTRA", visitModel.account?.name)
                    putExtra("POSITION_EXTRA", position)
                    putExtra("CHALLENGE_ID_EXTRA", visitModel.account?.challengeId)
                }
                fragment.activityResultLauncher.launch(intent)
                fragment.viewModel.answerTask(task, position)
            }

            TaskType.IMAGE_RECOGNITION -> {
                val error = fragment.getString(R.string.camera_error)
                // Unlike the other branches, a null visit model here only skips the sheet;
                // answerTask below still runs.
                val visitModel = fragment.visitModel
                if (visitModel != null) {
                    val bundle = Bundle().apply {
                        putInt("IR_POSITION_EXTRA", position)
                        putParcelable("IR_TASK_EXTRA", task)
                        putString("ACCOUNT_NAME_EXTRA", visitModel.account?.name)
                        putString(
                            "CHALLENGE_ID_EXTRA",
                            visitModel.account?.challengeId,
                        )
                        putString("ERROR_MESSAGE_EXTRA", error)
                    }
                    // The sheet's fragment is named by a string, so renaming that class is not
                    // caught at compile time.
                    fragment.trackerLazy.showSheetWithDefaults(
                        fragmentManager = fragment.requireActivity().supportFragmentManager,
                        fragmentName = "com.priratra.ontap.tasks.taskphoto.single_photo.PhotoAnswerFragment",
                        extras = bundle,
                    )
                }
                fragment.viewModel.answerTask(task, position)
            }

            TaskType.IMAGE_RECOGNITION_MULTIPLE -> {
                val visitModel = fragment.visitModel ?: return
                fragment.activityResultLauncher.launch(
                    Intent(fragment.requireContext(), MultiplePhotosTaskActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        putExtra("TASK_MODEL_EXTRA", task)
                        // This screen receives the whole visit model instead of the account name
                        // and challenge id.
                        putExtra("VISIT_MODEL_EXTRA", visitModel)
                        putExtra("POSITION_EXTRA", position)
                    },
                )
                fragment.viewModel.answerTask(task, position)
            }

            else -> {}
        }
    }
}
