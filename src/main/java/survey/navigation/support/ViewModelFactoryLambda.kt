package survey.navigation.support

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

// Koin's view model lookup: the view model of the class from the owner's store, built in the scope
// with the qualifier and parameters given.
private object a2 {
    object b_2 {
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        fun <T : ViewModel> c(owner: ViewModelStoreOwner, clazz: KClass<T>, qualifier: Qualifier?,
                              parameters: (() -> ParametersHolder)?, scope: Scope): T =
            resolveViewModel(clazz, owner.viewModelStore, null, CreationExtras.Empty, qualifier, scope, parameters)
    }
}

class ViewModelFactoryLambda(
    private val owner: ViewModelStoreOwner,
    private val parameters: () -> ParametersHolder,
    private val scope: Scope
) : () -> SurveyViewModel {
    /**
     * Passes the parameter builder itself, not its result, with a null qualifier.
     */
    override fun invoke(): SurveyViewModel {
        return a2.b_2.c(
            owner,
            SurveyViewModel::class,
            null,
            parameters,
            scope
        )
    }
}
