/*
 * Back-press handler that ignores the callback it is given and defers to the sync fragment's
 * handleBackPress.
 */
package sync4

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.sync.view.SyncFragment

class BackPressCallback(
    private val fragment: SyncFragment,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.handleBackPress()
    }
}
