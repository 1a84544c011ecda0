/*
 * Restarts collectStateOfFlexibleKpis in viewModelScope without touching the view, so unlike
 * FlexibleKpiRefresher it needs no binding and shows no loading state.
 */
package app.midalin.listeners

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class FlexibleKpiReloadAction(private val fragment: FlexibleKpiFragment) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        val viewModel = fragment.flexibleKpiViewModel
        viewModel.viewModelScope.launch { viewModel.collectStateOfFlexibleKpis() }
    }
}
