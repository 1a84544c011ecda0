/*
 * Click handler that passes the fragment's activity to launchVisitFromFragment on the navigation
 * contract; requireActivity throws when detached.
 */
package app.callbacks

import android.view.View
import com.priratra.ontap.profile.views.fragments.ProfileFragment

class OpenProfileActionAction(private val fragment: ProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val host = fragment
        host.navigationContract.launchVisitFromFragment(host.requireActivity())
    }
}
