package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.FreeGoodsPromotionFilter
import org.koin.core.scope.Scope

internal object ProvideFreeGoodsPromotionFilter : (Scope, a_2) -> Any {
    /**
     * Resolves the filter's one dependency by type; the second argument is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        FreeGoodsPromotionFilter(scope.get())
}
