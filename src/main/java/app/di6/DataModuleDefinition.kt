package app.di6

import app.feature.impl.PocDetailsTabFeatureCheck
import app.offline.usecase.IntentProvider
import app.orders.list.OrderDetailsViewModel
import app.orders.list.OrdersListViewModel
import lifecycle.Listener
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import app.di6.DataWrapperDefinition as TaskModelDefinition

/**
 * Every binding here is single, so each type gets one shared instance per Koin container, built on
 * first request; the order details' view model is one per screen, with the order it is given.
 */
internal val DataModuleDefinition: ModuleDeclaration = {
    single<OrdersListViewModel>(definition = OrdersListViewModelDefinition)
    viewModel { OrderDetailsViewModel(it.get(), PocDetailsTabFeatureCheck(get())) }
    single<Listener>(definition = ListenerDefinition)
    single<IntentProvider>(definition = TaskModelDefinition)
}
