/*
 * Serves a fixed list of already-built fragments to a ViewPager2, one page per fragment in list
 * order.
 */
package app.quaterix.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class QuateRixPagerAdapter(
    fragmentManager: FragmentManager,
    fragments: ArrayList<Fragment>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments: List<Fragment> = fragments

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
