/*
 * Resolves CheckInButtonViewModel through Koin against the host activity's ViewModelStore and
 * default creation extras, using the given Scope. Each call re-reads the activity, so it throws if
 * the fragment is detached.
 */
package app.ui.observers

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

class CheckInViewModelProvider(
    private val owner: FragmentActivityProvider,
    private val qualifier: Scope,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = owner().let { activity ->
        resolveViewModel(CheckInButtonViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, qualifier)
    }
}
