/*
 * Declares a Koin module that wires ticket, visit, account, sync and analytics dependencies for
 * the tickets and request screens. Singles are built once, on first resolution, from bindings
 * declared in other modules. The two view models take runtime parameters that callers must pass in
 * the declared order.
 */
package di2

import android.content.Context
import app.analytics.PocVisitTracker
import app.analytics.SegmentPocVisitTracker
import app.support3.RequestViewModel
import app.support3.TicketsViewModel
import app.tickets.BdrProfileNameUseCase
import app.tickets.BdrProfileNameUseCaseImpl
import app.tickets.GetTicketsUseCase
import app.tickets.GetTicketsUseCaseImpl
import app.tickets.LastUpdatedTimeReader
import app.tickets.LastUpdatedTimeSource
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.usecase.AccountByIdUseCase
import app.usecase.AccountByIdUseCaseImpl
import app.usecase.VisitUseCase
import app.usecase.VisitUseCaseImpl
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.tickets.sync.SyncTicketRepository
import di.DatabaseSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sync.repository.SyncRepository

object TicketsModule {

    val appModule = module {

        // ticketRepository is resolved by type alone, so exactly one unqualified binding of that
        // type must exist when this single is first requested.
        single<GetTicketsUseCase> {
            GetTicketsUseCaseImpl(
                ticketRepository = get(),
            )
        }

        single<BdrProfileNameUseCase> {
            BdrProfileNameUseCaseImpl(
                profileRepository = get(named(DatabaseSource.LOCAL_DATASOURCE))
            )
        }

        single<AccountByIdUseCase> {
            AccountByIdUseCaseImpl(
                accountRepository = get(),
            )
        }

        single<VisitUseCase> {
            VisitUseCaseImpl(
                visitRepository = get()
            )
        }

        // This is bound only under a string qualifier, so consumers such as TicketsViewModel must
        // request named("SyncTicketRepository") exactly, or resolution fails.
        single<SyncRepository>(
            qualifier = named("SyncTicketRepository"),
        ) {
            SyncTicketRepository(
                ticketRemoteDatasource = get(),
                ticketLocalDatasource = get()
            )
        }

        // As a factory, it builds a new reader over the registered SharedPreferences on every
        // injection instead of sharing one.
        factory<LastUpdatedTimeSource> {
            LastUpdatedTimeReader(
                sharedPreferences = get()
            )
        }

        // Parameters: the current visit and the active account
        viewModel { (currentVisit: VisitModel, activeAccountModel: AccountModel) ->
            TicketsViewModel(
                getTicketsUsecase = get(),
                accountRepository = currentVisit,
                accountModel = activeAccountModel,
                ticketsUpdateRepository = get(),
                syncTicketRepository = get(named("SyncTicketRepository")),
                userSession = AnalyticsProvider.create(get<Context>()),
                featureFlags = get()
            )
        }

        // Parameters: the visit id and the active account
        viewModel { (visitId: String, activeAccount: AccountModel) ->
            RequestViewModel(
                authCache = get(),
                account = activeAccount,
                getBdrProfileNameUseCase = get(),
                getVendorIdUseCase = get(),
                getAccountByIdUseCase = get(),
                getVisitByIdUseCase = get(),
                requestedAnalyticsEvents = get(),
                challengeId = visitId,
                enableTicketsButtonFeatureFlag = get()
            )
        }

        // The analytics argument comes from AnalyticsProvider.create with the Context, not from a
        // Koin binding, the same way TicketsViewModel gets its userSession.
        single<PocVisitTracker> {
            SegmentPocVisitTracker(
                planPocVisitEventBuilderProvider = get(),
                analytics = AnalyticsProvider.create(get())
            )
        }
    }
}
