/*
 * Groups the app's Koin dependency bindings into modules and exposes them as one list for loading.
 * Account, visit, account-flag and auth bindings are declared inline, and the rest are modules
 * declared elsewhere or built from shared declarations. Each `get()` inside a definition is
 * resolved by its inferred parameter type when the instance is first requested, not when the
 * module is built, so a missing binding only fails at that point.
 */
package di

import accountlocal.AccountLocalDataSourceImpl
import accountlocal.AccountLocalDatasource
import accountlocal.AccountRemoteDatasource
import accountlocal.AccountRemoteDatasourceImpl
import accountlocal.BffAccountRemoteDatasource
import accountlocal.BffAccountRemoteDatasourceImpl
import account.AccountRepository
import repository.AuthRepository
import app.account.AuthRepository as AuthRepositoryImpl
import app.sollalio.AccountFlagRepositoryApi as AccountFlagRepository
import app.sollalio.AccountFlagRepository as AccountFlagRepositoryImpl
import app.useraccount.UserAccountRemoteDatasource as UserAccountRepository
import app.visit.datasource.BffRemoteVisitDatasourceImpl
import app.visit.datasource.LocalVisitDatasource
import app.visit.datasource.LocalVisitDatasourceImpl
import app.visit.datasource.RemoteVisitDatasource
import app.visit.datasource.RemoteVisitDatasourceImpl
import app.visit.datasource.VisitDatasource
import app.visit.repository.ZalbeRenRepository
import app.visit.repository.ZalbeRenRepositoryImpl
import app.visit.repository.VisitRepository
import datasource.sollalio.AccountFlagLocalDatasource
import datasource.sollalio.AccountFlagLocalDatasourceApi
import datasource.sollalio.AccountFlagRemoteDatasource
import datasource.sollalio.AccountFlagRemoteDatasourceApi
import datasource.sollalio.BffAccountFlagRemoteDatasource
import datasource.sollalio.BffAccountFlagRemoteDatasourceApi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {


  private val accountModule = module {
    // One scope shared by everything that asks for a `CoroutineScope`; the `SupervisorJob` keeps
    // one failed child coroutine from cancelling its siblings, and work runs on the Default
    // dispatcher.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("UPDATE_SCOPE")) }
    // `factory` builds a new instance on every resolution, so the datasources and repository here
    // hold no shared state between callers.
    factory<AccountLocalDatasource> { AccountLocalDataSourceImpl(get(), get()) }
    factory<AccountRemoteDatasource> { AccountRemoteDatasourceImpl(get(), get()) }
    factory<UserAccountRepository> { UserAccountRepository(get()) }
    factory<BffAccountRemoteDatasource> { BffAccountRemoteDatasourceImpl(get(), get()) }
    // Takes four resolved dependencies, so every one of their types must be bound in one of the
    // modules listed in `module`.
    factory<AccountRepository> { AccountRepository(get(), get(), get(), get()) }
  }

  private val visitModule = module {
    factory<VisitRepository> { VisitRepository(get(), get(), get()) }
    factory<ZalbeRenRepository> { ZalbeRenRepositoryImpl(get(), get(), get(), get()) }
    // `VisitDatasource` and `RemoteVisitDatasource` are separate bindings: requesting
    // `VisitDatasource` yields `RemoteVisitDatasourceImpl`, while requesting
    // `RemoteVisitDatasource` yields `BffRemoteVisitDatasourceImpl`.
    factory<VisitDatasource> { RemoteVisitDatasourceImpl(get(), get(), get()) }
    factory<LocalVisitDatasource> { LocalVisitDatasourceImpl(get(), get(), get()) }
    factory<RemoteVisitDatasource> { BffRemoteVisitDatasourceImpl(get(), get()) }
  }

  /**
   * Each of these is a module declared elsewhere, or one wrapping a shared declaration. The val
   * name does not have to match the module it holds.
   */
  private val tasksModule = BaseModule
  /**
   * `module(moduleDeclaration = ...)` runs the given declaration block against a fresh `Module`,
   * so these wrap reusable declarations, while the bare assignments reuse an existing `Module`
   * directly.
   */
  private val melreRioModule = module(moduleDeclaration = CoreDataModule)
  private val melreRioOptionModule = module(moduleDeclaration = MelreRioOptionModule)
  private val syviRelModule = SyviRelModule
  private val selneDorModule = SelneDorModule
  private val orderModule = OrdersModule
  private val profileModule = module(moduleDeclaration = ProfileModule)
  /**
   * Passes the object's `invoke` as a function reference, so `CoinsModule` supplies the
   * declaration block itself.
   */
  private val coinsModule = module(moduleDeclaration = CoinsModule::invoke)
  private val dordeRiaModule = DordeRiaModule
  private val kpiTypeModule = module(moduleDeclaration = KpiTypeModule::invoke)
  private val ticketModule = TicketsModule

  /**
   * Unlike the account and visit bindings, these use `single`, so each account-flag datasource and
   * the repository is created once and shared by every consumer.
   */
  private val sollaLioModule = module {
    single<AccountFlagLocalDatasourceApi> { AccountFlagLocalDatasource(get(), get(), get()) }
    single<AccountFlagRemoteDatasourceApi> { AccountFlagRemoteDatasource(get(), get()) }
    single<BffAccountFlagRemoteDatasourceApi> { BffAccountFlagRemoteDatasource(get(), get()) }
    single<AccountFlagRepository> { AccountFlagRepositoryImpl(get(), get(), get()) }
  }

  private val sharedDataModule = module(moduleDeclaration = CatalogModule)
  private val midaLinModule = module(moduleDeclaration = DomainModule)
  private val endRouteModule = module(moduleDeclaration = EndrouteModule::invoke)
  private val taskHistoryModule = module(moduleDeclaration = TaskHistoryModule)
  private val taskOverviewModule = module(moduleDeclaration = TaskOverviewModule)
  private val rewardsModule = module(moduleDeclaration = RewardsModule)
  private val ixlaVikModule = PricingModule
  private val userMetadataModule = JustificationModule
  private val bffModule = module(moduleDeclaration = RepositoryModule::invoke)

  /**
   * One shared auth repository, built from two resolved dependencies.
   */
  private val authModule = module {
    single<AuthRepository> { AuthRepositoryImpl(get(), get()) }
  }

  private val commonModule = module(moduleDeclaration = CacheModule::invoke)
  private val notificationModule = module(moduleDeclaration = SessionModule)
  private val userModule = UserModule

  /**
   * Order matters only when two modules bind the same type: the later-loaded definition replaces
   * the earlier one, or loading fails if overriding is disabled. Every private module above
   * appears here exactly once, so a new module has no effect until it is added to this list.
   */
  val module: List<Module> = listOf(
    accountModule,
    visitModule,
    tasksModule,
    melreRioModule,
    melreRioOptionModule,
    syviRelModule,
    selneDorModule,
    orderModule,
    profileModule,
    ticketModule,
    sollaLioModule,
    sharedDataModule,
    midaLinModule,
    endRouteModule,
    taskHistoryModule,
    taskOverviewModule,
    rewardsModule,
    ixlaVikModule,
    userMetadataModule,
    bffModule,
    authModule,
    commonModule,
    notificationModule,
    userModule,
    coinsModule,
    dordeRiaModule,
    kpiTypeModule,
  )

}
