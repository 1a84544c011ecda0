package app.photos2

import android.view.View
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosReviewFragment

/**
 * The review sheet's confirm button: the photo is kept, and the sheet closes the way the retake
 * button closes it (the top of the activity's back stack is popped), without reopening the camera.
 */
class ConfirmClickListener(
    private val fragment: MultiplePhotosReviewFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
