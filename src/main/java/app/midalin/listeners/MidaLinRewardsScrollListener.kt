/*
 * Fades the scroll-to-top button in when the first visible row is past position 0 and out when the
 * list is at the top. The button is clickable only while fading in.
 */
package app.midalin.listeners

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MidaLinRewardsScrollListener(
    private val fragment: MidaLinRewardsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.lifecycleScope.launch {
            delay(0L)
            val isScrolled = fragment.recyclerLayoutManager.findFirstVisibleItemPosition() > 0
            val fadingImageAlpha = if (isScrolled) {
                1f
            } else {
                0f
            }

            fragment.binding.scrollToTopButton.animate().alpha(fadingImageAlpha)
                .setDuration(250L).start()
            // Clickability follows the fade target, so the button is clickable only when it is
            // animating toward full opacity.
            fragment.binding.scrollToTopButton.isClickable = isScrolled
        }
    }
}
