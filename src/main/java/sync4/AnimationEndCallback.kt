/*
 * Animator listener that runs its end action only if the sync fragment's binding is non-null when
 * the animation ends.
 */
package sync4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.priratra.ontap.sync.view.SyncFragment

class AnimationEndCallback(
    private val fragment: SyncFragment,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.binding != null) {
            onEnd()
        }
    }
}
