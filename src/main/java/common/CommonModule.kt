package common

import app.di10.ListFactoryDefinition
import app.di10.ResultCacheDefinition
import actions.Enableable
import app.endroute.model.ItemList
import app.featureflags2.DateOrTimeChangedProvider
import app.refresh.BaseRefreshTokenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Shared helpers: item lists and navigation flow state.
 */
val commonModule = module {
    single<ItemList<Any>> { ListFactoryDefinition(this, it) }
    single(definition = ResultCacheDefinition)
    // The view model every BaseRefreshTokenActivity asks for, with its date-or-time-changed flag.
    single<Enableable> { DateOrTimeChangedProvider(get()) }
    viewModel { BaseRefreshTokenViewModel(get(), get(), get(), get()) }
}
