/*
 * Shows the loading state on the fragment's dalnoZo view, then starts collectStateOfFlexibleKpis
 * in viewModelScope. The binding must be non-null, and the work is cancelled once the view model
 * is cleared.
 */
package app.midalin.listeners

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class FlexibleKpiRefresher(private val fragment: FlexibleKpiFragment) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        fragment.binding!!.dalnoZo.showLoading()
        val viewModel = fragment.flexibleKpiViewModel
        viewModel.viewModelScope.launch { viewModel.collectStateOfFlexibleKpis() }
    }
}
