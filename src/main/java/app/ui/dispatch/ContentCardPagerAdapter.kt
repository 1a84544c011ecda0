/*
 * Feeds a ViewPager2 from a replaceable fragment list and returns the stored instance for each
 * position.
 */
package app.ui.dispatch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContentCardPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    /**
     * Assigning a new list does not notify the adapter by itself, so the pager sees the new count
     * only after a refresh.
     */
    var fragments: List<Fragment> = ArrayList()
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
}
