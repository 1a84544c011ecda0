package sync4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.priratra.ontap.sync.view.SyncFragment

// Once the progress bar has slid in, the sync starts from the screen's notification intent.
private fun SyncFragment.onSyncAnimationEnd() = startSyncFromNotification()

class AnimationEndListener(
    private val fragment: SyncFragment,
    private val enabled: Boolean,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Fires only if enabled was true at construction and binding is still non-null when the
        // animation ends.
        if (fragment.binding != null && enabled) {
            fragment.onSyncAnimationEnd()
        }
    }
}
