package resolver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The factory that a viewModels delegate hands its owner: Koin builds the view model from the
 * given scope, with the qualifier and parameters given (Koin's KoinViewModelFactory).
 */
object KoinViewModelResolver {
    fun <T : ViewModel> resolve(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
        scope: Scope,
    ): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
}
