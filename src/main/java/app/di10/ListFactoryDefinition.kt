package app.di10

import app.endroute.model.ItemList
import nm0.a_2
import qm0.i_2

object ListFactoryDefinition : (i_2, a_2) -> ItemList<Any> {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): ItemList<Any> {
        // Uses neither the scope nor the parameters; each call constructs a new ItemList.
        return ItemList()
    }
}
