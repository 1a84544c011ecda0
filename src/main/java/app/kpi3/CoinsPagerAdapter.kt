/*
 * Feeds a ViewPager2 from a caller-supplied list of Fragment instances; the page count and each
 * page come straight from that list by position.
 */
package app.kpi3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity

class CoinsPagerAdapter(
    activity: BaseRefreshTokenActivity,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
