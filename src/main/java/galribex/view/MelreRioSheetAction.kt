/*
 * Opens a bottom sheet asking the user to justify open tasks, using the task count to choose
 * plural strings. The first button hands the task data to a launcher built on the fragment's edit
 * result launcher, with orderRepository for analytics. The second button does nothing.
 */
package galribex.view

import com.priratra.beesforce.R
import app.landavia.EmptyAction
import app.landavia.MelreRioData
import app.landavia.MelreRioLauncher
import util.BottomSheetAccountFragment
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class MelreRioSheetAction(private val fragment: GalriBexFragment) :
    (MelreRioData) -> Unit {

    override fun invoke(melreRio: MelreRioData) {
        val bottomSheet = with(fragment) {
            val context = requireContext()
            BottomSheetAccountFragment.newInstance(
                title = context.getString(R.string.task_justification_title),
                message = resources.getQuantityString(
                    R.plurals.task_justification_not_completed,
                    melreRio.openTasks.toInt(),
                    melreRio.openTasks.toInt()
                ),
                firstText = resources.getQuantityString(
                    R.plurals.task_justification_justify_open,
                    melreRio.openTasks.toInt()
                ),
                firstAction = MelreRioLauncher(
                    launcher = editActivityResultLauncher,
                    data = melreRio,
                    context = context,
                    analyticsEvents = orderRepository
                ),
                secondText = resources.getQuantityString(
                    R.plurals.task_justification_completed,
                    melreRio.openTasks.toInt()
                ),
                secondAction = EmptyAction
            )
        }
        // Shown on the child fragment manager, so the sheet belongs to this fragment rather than
        // the activity.
        bottomSheet.show(fragment.childFragmentManager, "BottomSheetAccountFragment")
    }
}
