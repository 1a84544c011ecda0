/*
 * Click handler that passes the activity's fragment manager, the context and false to the fragment
 * launcher; it throws when detached.
 */
package app.callbacks

import android.view.View
import com.priratra.ontap.profile.views.fragments.ProfileFragment

class ShowProfileDialogAction(private val fragment: ProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val host = fragment
        host.fragmentLauncher.launch(host.requireActivity().supportFragmentManager, host.requireContext(), false)
    }
}
