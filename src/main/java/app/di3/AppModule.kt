/*
 * Builds a Koin module with three bindings: a fresh search use case on each injection, one shared
 * analytics tracker, and a view model.
 */
package app.di3

import accountsearch.SearchAccountsOrderedByNameImpl
import accountsearch.SearchAccountsUseCase
import app.analytics.poc.PocAnalytics
import app.analytics.poc.PocAnalyticsTracker
import app.analytics4.AnalyticsFactory
import app.prirorex.ui.PriroRexViewModel
import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
    factory<SearchAccountsUseCase> { SearchAccountsOrderedByNameImpl(get()) }
    single<PocAnalytics> {
        // Two of the four arguments come from separate AnalyticsFactory.create calls on the same
        // Context; the other two are resolved from the graph.
        PocAnalyticsTracker(
                AnalyticsFactory.create(get<Context>()),
                get(),
                AnalyticsFactory.create(get<Context>()),
                get()
        )
    }
    viewModel { PriroRexViewModel(get(), get()) }
}
