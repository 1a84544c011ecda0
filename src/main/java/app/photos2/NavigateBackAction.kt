/*
 * A no-argument function that, when invoked, runs the activity's back-press handling.
 */
package app.photos2

import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity

class NavigateBackAction(val activity: MultiplePhotosTaskActivity) : ()->Unit{

    override fun invoke() {
        activity.onBackPressed()
    }
}
