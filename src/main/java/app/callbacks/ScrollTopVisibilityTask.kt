/*
 * Waits the given delay, then fades the coins list's go-to-top button in or out over 250 ms and
 * sets its clickability from the first visible item's position.
 */
package app.callbacks

import com.priratra.ontap.profile.views.fragments.CoinsFragment
import kotlinx.coroutines.delay

class ScrollTopVisibilityTask(
    private val delayMillis: Long,
    private val fragment: CoinsFragment
) {
    suspend fun run() {
        delay(delayMillis)
        val layoutManager = fragment.recyclerLayoutManager
        val binding = fragment.viewBinding!!
        // Example: a first visible item at 6 hides the button, and one at 7 shows it.
        if (layoutManager.findFirstVisibleItemPosition() <= 6) {
            binding.btnGoTop.animate().alpha(0f).setDuration(250).start()
            binding.btnGoTop.isClickable = false
        } else {
            binding.btnGoTop.animate().alpha(1f).setDuration(250).start()
            binding.btnGoTop.isClickable = true
        }
    }
}
