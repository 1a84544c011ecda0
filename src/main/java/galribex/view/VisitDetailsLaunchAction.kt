package galribex.view

import androidx.core.os.bundleOf
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsRevampFragment

internal class VisitDetailsLaunchAction(private val fragment: GalriBexDetailsRevampFragment) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            with(fragment) {
                configService.value.openGalvaNix(
                    requireContext(), bundleOf(
                        "VISIT_MODEL_EXTRA" to visitModel,
                        "ACCOUNT_MODEL_EXTRA" to accountModel.value
                    )
                )
            }
        }
    }
}
