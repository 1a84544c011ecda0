/*
 * Routes a tapped pillar by its id. Two ids each open their own activity with the user's name and
 * record an analytics event. Every other id opens the performance screen: through the navigation
 * graph when the bottom-navigation flag is on, otherwise as a bottom sheet.
 */
package app.callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.dashboard2.PillarModel
import app.features3.ConfigGateFlag
import com.priratra.beesforce.R
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import com.priratra.ontap.profile.views.fragments.ProfileFragment

class PillarClickHandler(private val fragment: ProfileFragment) : (PillarModel) -> Unit {
    override fun invoke(pillar: PillarModel) {
        val host = fragment
        
        if (pillar.id == "COINS") {
            val intent = Intent(host.requireContext(), CoinsWalletActivity::class.java)
            // The extra name comes from bdrInfo, while the analytics below read updatedBdr, so the
            // two can differ.
            intent.putExtra("userName", host.bdrInfo.name)
            host.startActivity(intent)
            val viewModel = host.viewModel
            // The name comes from the latest updatedBdr value and is null while that holds
            // nothing.
            viewModel.coinsAnalyticsEvents.trackCoinsWalletOpened(viewModel.updatedBdr.value?.name)
        } else if (pillar.id == "VARIABLE_COMPENSATION") {
            val intent = Intent(host.requireContext(), DordeRiaActivity::class.java)
            intent.putExtra("userName", host.bdrInfo.name)
            host.startActivity(intent)
            val viewModel = host.viewModel
            viewModel.dordeRiaAnalyticsEvents.trackDordeRiaOpened(viewModel.updatedBdr.value?.name ?: "")
        } else if (host.viewModel.featureFlags.isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            // The pillar id is a required navigation argument
            val pillarId = pillar.id
                ?: throw IllegalArgumentException("Argument \"PILLAR_ID\" is marked as non-null but was passed a null value.")
            // With no view attached, view is null and navigation is silently skipped.
            host.view?.findNavController()?.navigate(
                R.id.action_profileFragment_to_performanceFragment,
                bundleOf("PILLAR_ID" to pillarId),
                null,
                null
            )
        } else {
            // The sheet fragment is named by its fully qualified class name, and unlike the branch
            // above, the id goes into the bundle without a null check.
            host.sheetNavigator.showSheetWithOptions(
                host.requireActivity().supportFragmentManager,
                "com.priratra.ontap.profile.views.performance.PerformanceFragment",
                allowStateLoss = false,
                bundle = bundleOf("PILLAR_ID" to pillar.id)
            )
        }
    }
}
