package common

import app.di10.ListFactoryDefinition
import app.di10.ResultCacheDefinition
import app.endroute.model.ItemList
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import actions.DateOrTimeChangedFeatureFlag
import actions.Enableable
import app.refresh.BaseRefreshTokenViewModel

/**
 * Shared helpers: item lists and navigation flow state; the view model every BaseRefreshTokenActivity asks for.
 */
val commonModule = module {
    single<ItemList<Any>> { ListFactoryDefinition(this, it) }
    single(definition = ResultCacheDefinition)
    single<Enableable> { DateOrTimeChangedFeatureFlag(get()) }
    viewModel { BaseRefreshTokenViewModel(get(), get(), get(), get()) }
}
