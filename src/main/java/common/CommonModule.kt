package common

import app.di10.ListFactoryDefinition
import app.di10.ResultCacheDefinition
import app.endroute.model.ItemList
import org.koin.dsl.module

/**
 * Shared helpers: item lists and navigation flow state.
 */
val commonModule = module {
    single<ItemList<Any>> { ListFactoryDefinition(this, it) }
    single(definition = ResultCacheDefinition)
}
