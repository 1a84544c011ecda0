/*
 * Returns a new empty ItemList<Any> on each call without reading the scope or parameters.
 */
package app.di10

import app.endroute.model.ItemList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListFactoryDefinition : (Scope, ParametersHolder) -> ItemList<Any> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ItemList<Any> {
        return ItemList()
    }
}
