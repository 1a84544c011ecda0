package common

import app.di10.ListFactoryDefinition
import app.di10.ResultCacheDefinition
import app.di5.TextSelectionHelperFactory
import app.endroute.model.ItemList
import app.helpers.ServiceBinder
import org.koin.dsl.module

/**
 * Shared helpers: item lists, navigation flow state and text selection.
 */
val commonModule = module {
    single<ItemList<Any>> { ListFactoryDefinition(this, it) }
    single(definition = ResultCacheDefinition)
    single<ServiceBinder> { TextSelectionHelperFactory(this, it) }
}
