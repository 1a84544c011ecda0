/*
 * Resolves MelreRioViewModel through Koin from the given store and scope each time it is invoked.
 * The supplied producer, such as JustificationAnswersProvider, is handed to Koin to build the
 * constructor parameters.
 */
package app.melrerio.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelResolver(
    private val store: ViewModelStoreOwner,
    private val parametersProducer: () -> ParametersHolder,
    private val scope: Scope
) : () -> MelreRioViewModel
{
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): MelreRioViewModel {
        return resolveViewModel(MelreRioViewModel::class, store.viewModelStore, null, CreationExtras.Empty, null, scope, parametersProducer)
    }
}
