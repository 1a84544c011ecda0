/*
 * Wraps CheckAuthCoroutine as a no-argument callback that launches it in the view model's scope.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CheckAuthLauncher(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { CheckAuthCoroutine(viewModel).run() }
    }
}
