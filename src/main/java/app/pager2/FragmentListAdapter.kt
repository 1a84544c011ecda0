/*
 * Feeds a ViewPager2 from a fixed list of ready-made fragments, bound to the given fragment
 * manager and lifecycle.
 */
package app.pager2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(manager: androidx.fragment.app.FragmentManager,
                          private val fragments: ArrayList<Fragment>,
                          lifecycle: Lifecycle):FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance instead of building a new one; position must lie in 0 until
     * fragments.size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
