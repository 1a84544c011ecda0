package survey.navigation.support

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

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
