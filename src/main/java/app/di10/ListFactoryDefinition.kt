package app.di10

import app.endroute.model.ItemList
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object ListFactoryDefinition : (i_2, a_2) -> ItemList<Any> {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): ItemList<Any> {
        // Uses neither the scope nor the parameters; each call constructs a new ItemList.
        return ItemList()
    }
}
