package listeners

import androidx.lifecycle.Observer
import app.helpers.LayoutUtils
import com.priratra.beesforce.R
import com.priratra.ontap.sync.view.SyncFragment
import sync4.AnimationEndCallback
import sync4.SyncFragmentStartAction

/**
 * The view model sets false once every entity synced without failure: the progress bar slides out,
 * then the start action shows the start-route button or completes the screen. True (the initial
 * value, or a failure) is left to the sync state's observer.
 */
class SyncFailedObserver(
    private val caseId: Int,
    private val fragment: SyncFragment,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) return
        val progressBar = fragment.binding?.customhorizontalprogressbarSync ?: return
        LayoutUtils.startAnimator(
            progressBar,
            R.animator.slide_out,
            320,
            AnimationEndCallback(fragment, SyncFragmentStartAction(fragment))
        )
    }
}
