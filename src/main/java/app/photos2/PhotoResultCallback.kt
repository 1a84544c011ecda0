package app.photos2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosAnswerFragment

/**
 * The camera's answer on the multiple-photos screen: a taken photo is checked and saved by the view
 * model, any other result is posted as code 0, on which the screen reports the cancel.
 */
class PhotoResultCallback(
    private val fragment: MultiplePhotosAnswerFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.onPhotoCaptured(saved = true)
        } else {
            fragment.viewModel.postState(0)
        }
    }
}
