package callbacks

import app.welnono.BaseCustomField
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment
import com.dranero.android.crs.model.welnono.Options

/**
 * A vendor selector's selection: the picked option's vendor becomes the ticket's vendor, which the
 * review screen reports as vendorId.
 */
class VendorSelectorCallback(
    private val fragment: WelnoNoNewTicketFragment,
    private val field: BaseCustomField
) : (Options) -> Unit {
    override fun invoke(option: Options) {
        fragment.viewModel.lastQuery = option.vendorId
    }
}
