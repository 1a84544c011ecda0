package common

import app.di10.ApiConfigDefinition
import app.di10.ListFactoryDefinition
import app.di10.ResultCacheDefinition
import app.di5.TextSelectionHelperFactory
import app.endroute.model.ItemList
import app.helpers.ServiceBinder
import org.koin.dsl.module

/**
 * Shared helpers: item lists, navigation flow state, text selection and app helpers.
 */
val commonModule = module {
    single(definition = ApiConfigDefinition)
    single<ItemList> { ListFactoryDefinition(this, it) }
    single(definition = ResultCacheDefinition)
    single<ServiceBinder> { TextSelectionHelperFactory(this, it) }
}
