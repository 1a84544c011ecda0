/*
 * Holds one ModuleDefinitions whose bindings map each service type to a zero-argument provider.
 * Most providers take this module as their scope, so their dependencies are looked up here first
 * and in the root registry second. Lookups happen when a provider runs, not when it is registered,
 * so the order of these bindings does not matter.
 */
package app.di12

import support.ticket.WelnoNoNewTicketUseCase
import support.ticket.CustomerSupportFetcher
import support.ticket.SupportFetchRouter
import support.ticket.SupportDataSources
import support.ticket.SupportRepositories
import support.ticket.NoOpService
import app.history2.TicketHistoryUseCase
import ticketdetails.TicketDetailsUseCase
import app.item.ItemHolder
import app.zendesk2.ZendeskRetrieveJwtUseCase
import app.norrito.NorriToUseCase
import app.registry.ModuleDefinitions
import wrapper.WrappedModel
import usecase.DynamicSegmentEventsUseCase

object ServicesModule {

    val services = ModuleDefinitions().apply {

        bindings[WelnoNoNewTicketUseCase::class] = WelnoNoNewTicketUseCaseFactory(this)

        bindings[CustomerSupportFetcher::class] = CustomerSupportFetcherFactory(this)
        bindings[SupportFetchRouter::class] = SupportFetchRouterFactory(this)
        bindings[SupportDataSources::class] = SupportDataSourcesFactory(this)
        bindings[WrappedModel::class] = WrappedModelFactory(this)

        // WelnoNoSource is not declared in this module, so this provider always resolves it from
        // the root registry.
        bindings[SupportRepositories::class] = TicketServiceProvider(scope = this)

        // Neither HistoryService nor DispatcherProvider is bound here, so this provider always
        // resolves both from the root registry. The same holds for TicketDetailsRepository below.
        bindings[TicketHistoryUseCase::class] = TicketRepositoryProvider(scope = this)

        bindings[TicketDetailsUseCase::class] = TicketDetailsServiceProvider(scope = this)

        bindings[NoOpService::class] = NoOpTicketServiceProvider

        bindings[ItemHolder::class] = ItemHolderFactory(scope = this)

        bindings[ZendeskRetrieveJwtUseCase::class] = ZendeskRetrieveJwtUseCaseFactory(scope = this)

        bindings[NorriToUseCase::class] = NorriToUseCaseFactory(scope = this)

        // A plain lambda also fits the () -> Any slot and builds a new instance on each lookup.
        bindings[DynamicSegmentEventsUseCase::class] = { DynamicSegmentEventsUseCase() }

    }
}
