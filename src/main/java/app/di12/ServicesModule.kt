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
import com.google.gson.internal.g_2
import wrapper.WrappedModel

/**
 * Each provider gets this module as scope, so its lookups check these definitions before the root
 * registry.
 */
internal val ServicesModule = g_2.f {

    definitions[WelnoNoNewTicketUseCase::class] = WelnoNoNewTicketUseCaseFactory(this)

    definitions[CustomerSupportFetcher::class] = CustomerSupportFetcherFactory(this)
    definitions[SupportFetchRouter::class] = SupportFetchRouterFactory(this)
    definitions[SupportDataSources::class] = SupportDataSourcesFactory(this)
    definitions[WrappedModel::class] = WrappedModelFactory(this)

    // WelnoNoSource is not declared in this module, so this provider always resolves it from
    // the root registry.
    definitions[SupportRepositories::class] = TicketServiceProvider(scope = this)

    // Providers resolve dependencies only when invoked, so registration order here does not
    // matter.
    definitions[TicketHistoryUseCase::class] = TicketRepositoryProvider(scope = this)

    definitions[TicketDetailsUseCase::class] = TicketDetailsServiceProvider(scope = this)

    // Registered as the shared object because it needs no scope.
    definitions[NoOpService::class] = NoOpTicketServiceProvider

    definitions[ItemHolder::class] = ItemHolderFactory(scope = this)

    definitions[ZendeskRetrieveJwtUseCase::class] = ZendeskRetrieveJwtUseCaseFactory(scope = this)

    definitions[NorriToUseCase::class] = NorriToUseCaseFactory(scope = this)

}
