package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import app.navigation.CompositeRouter

/**
 * None of the four navigation collaborators is qualified, so each must have a single definition
 * for its type.
 */
internal object CompositeRouterProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return CompositeRouter(
            sheetNavigator = scope.get(),
            overlayNavigator = scope.get(),
            navigationCallback = scope.get(),
            bdrPortfolioLauncher = scope.get(),
        )
    }
}
