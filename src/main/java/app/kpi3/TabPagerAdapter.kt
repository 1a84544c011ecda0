/*
 * Feeds a ViewPager2 three fragments that are created once with the adapter. createFragment
 * returns the same stored instance for a position every time it is asked.
 */
package app.kpi3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val fragments = arrayListOf<Fragment>(
        Fragment(), Fragment(), Fragment()
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
