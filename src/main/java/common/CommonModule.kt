package common

import app.di10.ListFactoryDefinition
import app.di10.ResultCacheDefinition
import app.endroute.model.ItemList
import actions.Enableable
import app.refresh.BaseRefreshTokenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Shared helpers: item lists and navigation flow state.
 */
val commonModule = module {
    single<ItemList<Any>> { ListFactoryDefinition(this, it) }
    single(definition = ResultCacheDefinition)
    viewModel { BaseRefreshTokenViewModel(get(), get(), get(), get()) }
    // Reporting date or time changes: no flag of the tree names it, so it stays off.
    single<Enableable> { object : Enableable { override fun isEnabled() = false } }
}
