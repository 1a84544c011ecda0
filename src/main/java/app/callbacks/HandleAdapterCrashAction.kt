/*
 * Switches the profile screen to an error state. It hides the recycler's parent, shows the crash
 * placeholder and the state layout, and sets that layout to an icon with a try-again-later
 * message. It throws if the binding is null.
 */
package app.callbacks

import android.view.View
import com.priratra.ontap.profile.views.fragments.ProfileFragment
import com.priratra.beesforce.R
import emptystate.EmptyState

class HandleAdapterCrashAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        val host = fragment
        val binding = host.binding!!
        binding.syviRelParentRecycler.setVisibility(View.GONE)
        binding.crashPlaceholder.setVisibility(View.VISIBLE)
        binding.stateLayout.setVisibility(View.VISIBLE)
        binding.stateLayout.setState(
            EmptyState(
                iconRes = R.drawable.ic_bee_opzz_black_background,
                messageRes = R.string.try_again_later
            )
        )
    }
}
