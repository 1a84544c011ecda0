/*
 * Builds the core layer's Koin modules in three tiers. coreModule and coreDataModule reuse modules
 * declared elsewhere, and the data tier joins three of them with +. coreDomainModule binds each
 * core interface to one shared instance. corePresentationModule declares the view models, one of
 * which takes the TimestampProvider single from the domain tier. No instance is built when these
 * modules are declared: Koin runs each lambda only when its type is first requested, so the
 * modules must be loaded before then.
 */
package core

import app.di5.AccountDetailViewModelFactory
import app.di5.AnalyticsDefinition
import app.di5.CartUseCaseDefinition
import app.di5.LoggerUseCaseDefinition
import app.di5.NotificationUseCaseDefinition
import app.di5.OrderUseCaseDefinition
import app.di5.PaymentUseCaseDefinition
import app.di5.PocRepositoryFactory
import app.di5.ProfileDefinition
import app.di5.ProfileUseCaseDefinition
import app.di5.ProfileViewModelFactory
import app.di5.ReportUseCaseDefinition
import app.di5.ReportViewModelFactory
import app.di5.ScheduleViewModelFactory
import app.di5.SessionUseCaseDefinition
import app.di5.SyncUseCaseDefinition
import app.di5.VisitDetailViewModelFactory
import app.di5.VisitFormViewModelFactory
import app.di5.VisitViewModelDefinition
import app.di5.VisitViewModelFactory
import app.financial.LastUpdatedDateProvider
import app.midalin.listeners.FlexibleKpiViewModel
import app.usecase2.GetMidaLinListUseCase
import app.usecase2.GetPocKpisUseCase
import app.usecase2.KpiMetadataSyncUseCase
import app.usecase2.KpiRepository
import app.usecase2.MidaLinDataSource
import app.usecase2.RewardsSource
import app.usecase2.GetRewardsOpenChallengesUseCase
import app.usecase2.SuggestionsSource
import app.usecase2.TaskHistoryRepository
import app.usecase2.TimestampProvider
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel
import financial.GalriBexFinancialViewModel
import di.ModuleRegistry
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rewards3.BalanceSupplier

/**
 * Core singles.
 */
val coreModule = app.di6.coreModule

/**
 * The data layer: repositories, data sources, database, network and API modules, and the task, photo,
 * survey and coverage data sources of di.BaseModule.
 */
val coreDataModule = ModuleRegistry.module + app.di6.dataModule + di.BaseModule

/**
 * Rewards, KPI and task-history use cases.
 */
val coreDomainModule = module {
    // Each single runs its lambda on the first request and gives every later caller that same
    // object. The factory gets the Koin scope (this) and the request's parameters (it). The cast
    // makes the result fit the bound type, and it throws ClassCastException on that first request
    // if the object is not one.
    single<LastUpdatedDateProvider> { AnalyticsDefinition(this, it) as LastUpdatedDateProvider }
    single<TaskHistoryRepository> { CartUseCaseDefinition(this, it) as TaskHistoryRepository }
    single<TimestampProvider> { LoggerUseCaseDefinition(this, it) as TimestampProvider }
    single<RewardsSource> { NotificationUseCaseDefinition(this, it) as RewardsSource }
    single<GetPocKpisUseCase> { OrderUseCaseDefinition(this, it) as GetPocKpisUseCase }
    single<MidaLinDataSource> { PaymentUseCaseDefinition(this, it) as MidaLinDataSource }
    // There is no cast here, so the factory's result must already type-check as
    // KpiMetadataSyncUseCase for this to compile.
    single<KpiMetadataSyncUseCase> { PocRepositoryFactory(this, it) }
    single<BalanceSupplier> { ProfileDefinition(this, it) as BalanceSupplier }
    single<GetMidaLinListUseCase> { ProfileUseCaseDefinition(this, it) as GetMidaLinListUseCase }
    single<SuggestionsSource> { ReportUseCaseDefinition(this, it) as SuggestionsSource }
    single<GetRewardsOpenChallengesUseCase> { SessionUseCaseDefinition(this, it) as GetRewardsOpenChallengesUseCase }
    single<KpiRepository> { SyncUseCaseDefinition(this, it) as KpiRepository }
}

/**
 * The POC, rewards and KPI view models.
 */
val corePresentationModule = module {
    // Each viewModel entry builds an instance for the ViewModelStoreOwner that asks for it and
    // keeps it there, so that owner gets the same one back after a configuration change.
    viewModel { AccountDetailViewModelFactory(this, it) }
    viewModel { ProfileViewModelFactory(this, it) }
    viewModel { ReportViewModelFactory(this, it) }
    viewModel { ScheduleViewModelFactory(this, it) }
    viewModel { VisitDetailViewModelFactory(this, it) }
    viewModel { VisitFormViewModelFactory(this, it) }
    viewModel { VisitViewModelDefinition(this, it) as FlexibleKpiViewModel }
    viewModel { VisitViewModelFactory(this, it) }
    // Callers pass two parameters, account then visit, in that order, and either may be null.
    // TimestampProvider resolves to the single in coreDomainModule, so that module must be loaded
    // too. The last argument's type is inferred from the constructor.
    viewModel { (account: AccountModel?, visit: VisitModel?) ->
        GalriBexFinancialViewModel(account, visit, get<TimestampProvider>(), get())
    }
}
