/*
 * Hands prebuilt fragments to a ViewPager2 by position. The tab list sets the item count, so the
 * fragment list must be at least as long and in the same order.
 */
package galribex.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class GalriBexTabsAdapter(

    fragmentManager: FragmentManager,
    val tabItems: List<GalriBexTabItem>,
    private val fragments: List<Fragment>,
    lifecycle: Lifecycle

) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return tabItems.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
