package survey.navigation.support

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val owner: ViewModelStoreOwner,
    private val parameters: () -> nm0.a_2,
    private val scope: qm0.i_2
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
