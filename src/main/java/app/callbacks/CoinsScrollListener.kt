/*
 * On every scroll state change, launches a coroutine in the fragment's lifecycle scope that
 * updates the go-to-top button right away, with zero delay.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.profile.views.fragments.CoinsFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class CoinsScrollListener(private val fragment: CoinsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val host = fragment
        host.lifecycleScope.launch { ScrollTopVisibilityTask(0, host).run() }
    }
}
