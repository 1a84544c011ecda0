package app.di6

import app.offline.usecase.IntentProvider
import app.orders.list.OrdersListViewModel
import lifecycle.Listener
import org.koin.dsl.ModuleDeclaration
import app.di6.DataWrapperDefinition as TaskModelDefinition

/**
 * Every binding here is single, so each type gets one shared instance per Koin container, built on
 * first request.
 */
internal val DataModuleDefinition: ModuleDeclaration = {
    single<OrdersListViewModel>(definition = OrdersListViewModelDefinition)
    single<Listener>(definition = ListenerDefinition)
    single<IntentProvider>(definition = TaskModelDefinition)
}
