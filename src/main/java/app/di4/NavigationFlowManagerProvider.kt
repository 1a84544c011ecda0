/*
 * Returns a new NavigationFlowManagerImpl typed for VisitModel on each call, taking nothing from
 * the scope or the passed parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.flow.NavigationFlowManagerImpl
import app.visit2.VisitModel

internal object NavigationFlowManagerProvider : Function2<Scope, ParametersHolder, NavigationFlowManagerImpl<VisitModel>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationFlowManagerImpl<VisitModel> {
        return NavigationFlowManagerImpl()
    }
}
