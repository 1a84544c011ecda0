/*
 * Builds a CompositeRouter from four routers, each resolved from the scope by its parameter type;
 * the passed parameters are never read.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.CompositeRouter

internal object CompositeRouterProvider : Function2<Scope, ParametersHolder, CompositeRouter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompositeRouter {
        return CompositeRouter(
            routerFragment = scope.get(),
            visitRouter = scope.get(),
            bottomNavBarRouter = scope.get(),
            priroRexRouter = scope.get(),
        )
    }
}
