package galribex.view

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModel

/** The POC screen's navigation actions in its graph, nav_graph_galribex_details. */
object GalriBexFragmentDirections {
    /** Opens the create-visit sheet for the account; the sheet reads it under EXTRA_ACCOUNT. */
    fun goToCreateVisitSheet(visitId: String?, account: AccountModel, distance: Float): NavDirections =
        object : NavDirections {
            override fun getActionId(): Int = R.id.goToCreateVisitSheet
            override fun getArguments() = bundleOf(
                "VISIT_ID_EXTRA" to visitId,
                "EXTRA_ACCOUNT" to account,
                "VISIT_DISTANCE_EXTRA" to distance
            )
        }
}
