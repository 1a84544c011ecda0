/*
 * Resolves a SurveyViewModel through Koin in the owner's ViewModelStore. Repeat calls for the same
 * owner get the stored instance. The parameters supplier is handed over unevaluated, to be used
 * when a new instance is built.
 */
package survey.navigation.support

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ViewModelFactoryLambda(
    private val owner: ViewModelStoreOwner,
    private val parameters: () -> ParametersHolder,
    private val scope: Scope
) : () -> SurveyViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SurveyViewModel {
        // No key, no qualifier and empty creation extras are given, so the store entry is found by
        // class alone.
        return resolveViewModel(
            SurveyViewModel::class,
            owner.viewModelStore,
            null,
            CreationExtras.Empty,
            null,
            scope,
            parameters
        )
    }
}
