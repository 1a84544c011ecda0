/*
 * Koin definition for FreeGoodsPromotionFilter, taking its only constructor argument from the
 * scope by inferred type.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.FreeGoodsPromotionFilter
import org.koin.core.scope.Scope

internal object ProvideFreeGoodsPromotionFilter : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        FreeGoodsPromotionFilter(scope.get())
}
