/*
 * When invoked, asks the activity's view model to clear its photos, passing the activity itself.
 */
package app.photos2

import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity

class PhotoTaskLoadAction(val activity: MultiplePhotosTaskActivity) : ()->Unit{

    override fun invoke() {
        activity.viewModel.clearPhotos(activity)
    }
}
