package app.tasks.photo

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity
import kotlinx.coroutines.launch
import tasks.multiplephotos.GenerateThumbnailJob

/**
 * The multiple photos screen's answer-sheet results, by MULTIPLE_PHOTO_TASK_BUNDLE_KEY: -1 a photo
 * was taken at IR_POSITION_EXTRA, so its thumbnail is made and the progress refreshed; 1 the camera
 * failed; 2 the task could not be updated; 0 (cancelled) changes nothing.
 */
class MultiplePhotosResultListener(private val activity: MultiplePhotosTaskActivity) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val viewModel = activity.viewModel
        when (result.getInt("MULTIPLE_PHOTO_TASK_BUNDLE_KEY")) {
            -1 -> viewModel.viewModelScope.launch(viewModel.dispatcherIO) {
                val position = result.getInt("IR_POSITION_EXTRA")
                GenerateThumbnailJob(viewModel, position, result.getString("IR_THUMBNAIL_NAME_EXTRA"), activity).run()
                viewModel.refreshEvent.postValue(Unit)
            }
            1 -> viewModel.errorEvent.value = Unit
            2 -> viewModel.updateTaskError.value = Unit
        }
    }
}
