/*
 * Shows or hides the back-to-top button whenever the category list's scroll state changes. The
 * check runs in a coroutine tied to the fragment's view lifecycle.
 */
package app.performance

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.profile.views.performance.PerformanceFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollStateListener(private val fragment: PerformanceFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(0)
            // Position 0 and NO_POSITION (-1, nothing visible) both count as being at the top, so
            // the button is hidden.
            if (fragment.categoryRecyclerLayoutManager.findFirstVisibleItemPosition() <= 0) {
                fragment.hideBackTopButton()
            } else {
                with(fragment.binding!!) {
                    // Fades the button in over 250 ms.
                    backTopButton.animate()
                        .alpha(1.0f)
                        .setDuration(250)
                        .start()
                    backTopButton.isClickable = true
                }
            }
        }
    }
}
