/*
 * Runs TriggerDalnoZo for the fragment's view model on the IO dispatcher inside viewModelScope, so
 * clearing the view model cancels it.
 */
package app.performance

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.performance.PerformanceFragment
import kotlinx.coroutines.launch

class ReloadCategoriesAction(private val fragment: PerformanceFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcherIo) {
            TriggerDalnoZo(viewModel).run()
        }
    }
}
