/*
 * Starts TaskHistoryMainActivity with an explicit intent built from the fragment's context;
 * requireContext throws if the fragment is not attached.
 */
package app.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import com.priratra.ontap.profile.views.fragments.ProfileFragment

class OpenTaskHistoryAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        val host = fragment
        val context = host.requireContext()
        host.startActivity(android.content.Intent(context, TaskHistoryMainActivity::class.java))
    }
}
