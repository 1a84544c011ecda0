/*
 * Registers Koin factory definitions that turn one Retrofit instance from the dependency graph
 * into typed HTTP service clients. When a Koin module is passed to invoke, onNetwork adds one
 * factory per service interface, keyed by that interface type. Each lambda forwards its scope and
 * parameters to a private stateless object. That object's invoke looks up Retrofit in the scope
 * and calls create for its own interface. No mutable state is held here; the only shared
 * dependency is a Retrofit definition that the resolving scope must be able to supply, and because
 * these are factories every injection yields a fresh proxy.
 */
package di

import app.api.DeliveryApi
import app.api.NotOnSyncApi
import api2.WalletApi
import app.api2.CartApi
import app.api2.CatalogApi
import app.api2.CheckoutApi
import app.api2.CreditApi
import app.api2.OrderApi
import app.bff.api.StandaloneApi
import app.bff.api.SyncApi
import app.flags.api.FlagsSyncService
import app.flags.api.NotOnSyncFlagsService
import app.justification2.JustificationFetchApi
import app.justification2.JustificationSubmitApi
import app.justifications.JustificationsService
import app.network.api.PerformanceApi
import app.ixlavik.api.IxlaVikApi
import app.ixlavik.api.IxlaVikServiceApi
import app.valdatro.ValdaTroApi
import app.tasks.TasksApi
import app.tickethistory.TicketHistoryApi
import app.visits.ZalbeRenApi
import app.visits.ZalbeRenBffApi
import app.visits.VisitsApi
import bdr.BdrApi
import bdr.ProfilePhotoApi
import api.wallet.WalletApi as WalletApi2
import visits.justification.JustificationApi as EndRouteApi
import api.JustificationApi
import kpi.network.KpiTypesApi
import kpi.remote.KpiApi
import kpi.api.FlexibleKpisApi as FleetKpisApi
import kpi.api.CategoryPocKpiApi as PocKpiApi
import kpi.api.RevenueChartApiClient
import orders.api.OrderHistoryApi
import orders.api.OrdersNotOnSyncApi
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import rewards.api.RewardsApi
import taskaverage.TaskAverageApi
import api.tasks.OverviewApi
import uploadapi.UploadApi
import useraccounts.UserAccountsApi

/**
 * Registers a factory for every Retrofit service interface, each created from the shared [Retrofit] instance.
 */
internal object NetworkModuleDefinition : Function1<Module, Unit> {

    /**
     * Implementing Function1 lets the object be applied like a function, so a module block can
     * pass itself in directly. The call delegates to onNetwork and yields Unit, the return type
     * that Function1<Module, Unit> fixes.
     */
    override fun invoke(module: Module) = onNetwork(module)

    /**
     * Only lambdas are stored here, and no Retrofit lookup or create call happens until something
     * asks Koin for one of these types. So the order of registrations does not matter, and the
     * Retrofit definition may come from any module loaded into the same Koin application. Each
     * interface type appears once as a key. Adding a second factory for a type already listed
     * would put two definitions on one key and leave the outcome to Koin's override handling.
     */
    private fun onNetwork(module: Module) {
        // Inside the factory lambda, this is the Koin Scope doing the resolution and it is the
        // ParametersHolder given to get or inject. Both are forwarded so the helper object
        // resolves Retrofit from the same scope as the caller. Being a factory, each request gets
        // a new DeliveryApi proxy rather than a cached one.
        module.factory<DeliveryApi> { AccountClientFactory.invoke(this, it) }
        module.factory<UserAccountsApi> { UserAccountClientFactory.invoke(this, it) }
        module.factory<VisitsApi> { VisitClientFactory.invoke(this, it) }
        // ZalbeRenBffApi and the ZalbeRenApi registered further down are separate keys
        // with separate factories, so requesting one never yields the other.
        module.factory<ZalbeRenBffApi> { BffPlannedClientFactory.invoke(this, it) }
        module.factory<TasksApi> { TaskClientFactory.invoke(this, it) }
        module.factory<UploadApi> { PhotoClientFactory.invoke(this, it) }
        module.factory<JustificationSubmitApi> { ValidationClientFactory.invoke(this, it) }
        module.factory<JustificationFetchApi> { TaskOptionClientFactory.invoke(this, it) }
        module.factory<KpiApi> { SyviRelClientFactory.invoke(this, it) }
        module.factory<JustificationsService> { ConfigClientFactory.invoke(this, it) }
        module.factory<OrderHistoryApi> { OrderClientFactory.invoke(this, it) }
        module.factory<FlagsSyncService> { AttendanceFlagClientFactory.invoke(this, it) }
        module.factory<BdrApi> { ProfileClientFactory.invoke(this, it) }
        // PocKpiApi and FleetKpisApi are import aliases of kpi.api.CategoryPocKpiApi and
        // kpi.api.FlexibleKpisApi. Koin keys on the real class, so code injecting the unaliased
        // names receives these same definitions.
        module.factory<PocKpiApi> { MidaLinClientFactory.invoke(this, it) }
        module.factory<FleetKpisApi> { KpiClientFactory.invoke(this, it) }
        module.factory<RevenueChartApiClient> { ChartClientFactory.invoke(this, it) }
        module.factory<TicketHistoryApi> { TicketClientFactory.invoke(this, it) }
        // EndRouteApi aliases visits.justification.JustificationApi, a different class from the
        // api.JustificationApi registered a few lines below, so the two keys never collide despite
        // the shared simple name.
        module.factory<EndRouteApi> { EndRouteClientFactory.invoke(this, it) }
        module.factory<ValdaTroApi> { HistoryClientFactory.invoke(this, it) }
        module.factory<OverviewApi> { OverviewClientFactory.invoke(this, it) }
        module.factory<RewardsApi> { RewardsClientFactory.invoke(this, it) }
        module.factory<IxlaVikServiceApi> { IxlaVikClientFactory.invoke(this, it) }
        module.factory<JustificationApi> { MetadataClientFactory.invoke(this, it) }
        module.factory<SyncApi> { BffSyncClientFactory.invoke(this, it) }
        module.factory<StandaloneApi> { BffLineSyncClientFactory.invoke(this, it) }
        // WalletApi here is api2.WalletApi, while WalletApi2 on the next line aliases
        // api.wallet.WalletApi. Renaming the import is what lets both classes appear in one file
        // as distinct keys.
        module.factory<WalletApi> { CoinsClientFactory.invoke(this, it) }
        module.factory<WalletApi2> { ConversationClientFactory.invoke(this, it) }
        module.factory<KpiTypesApi> { KpiTypeClientFactory.invoke(this, it) }
        module.factory<NotOnSyncFlagsService> { BffFlagClientFactory.invoke(this, it) }
        module.factory<OrdersNotOnSyncApi> { BffOrderClientFactory.invoke(this, it) }
        module.factory<IxlaVikApi> { BffFeedClientFactory.invoke(this, it) }
        module.factory<ZalbeRenApi> { BffPlannedClientFactory2.invoke(this, it) }
        module.factory<NotOnSyncApi> { BffAccountClientFactory.invoke(this, it) }
        module.factory<ProfilePhotoApi> { BffProfileClientFactory.invoke(this, it) }
        module.factory<CatalogApi> { OrderCatalogClientFactory.invoke(this, it) }
        module.factory<CartApi> { OrderCartClientFactory.invoke(this, it) }
        module.factory<CheckoutApi> { OrderCountsClientFactory.invoke(this, it) }
        module.factory<OrderApi> { OrdersClientFactory.invoke(this, it) }
        module.factory<CreditApi> { OrderCreditClientFactory.invoke(this, it) }
        module.factory<PerformanceApi> { PerformanceClientFactory.invoke(this, it) }
        // Registration order differs from the declaration order of the factory objects below, and
        // neither order affects resolution.
        module.factory<TaskAverageApi> { TaskAverageClientFactory.invoke(this, it) }
    }

    /**
     * Stateless singleton with no fields, so its one instance can serve every DeliveryApi
     * resolution. The same shape repeats in each factory object below: look up Retrofit, then
     * create one interface.
     */
    private object AccountClientFactory : Function2<Scope, ParametersHolder, DeliveryApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): DeliveryApi {
            // Retrofit is looked up on each call rather than captured once, so whatever Retrofit
            // definition the scope resolves at that moment is used. If none can be resolved, Koin
            // throws here, at injection time, and not when the module is loaded.
            val retrofit = scope.get<Retrofit>()
            // create returns a dynamic proxy that turns each annotated interface method into an
            // HTTP call, using the base URL, client and converters configured on this Retrofit
            // instance. It throws IllegalArgumentException if the class passed is not an
            // interface.
            return retrofit.create(DeliveryApi::class.java)
        }
    }

    private object UserAccountClientFactory : Function2<Scope, ParametersHolder, UserAccountsApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): UserAccountsApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(UserAccountsApi::class.java)
        }
    }

    /**
     * VisitsApi is a separate key from ZalbeRenBffApi and ZalbeRenApi, even though all three come
     * from the app.visits package.
     */
    private object VisitClientFactory : Function2<Scope, ParametersHolder, VisitsApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): VisitsApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(VisitsApi::class.java)
        }
    }

    private object BffPlannedClientFactory : Function2<Scope, ParametersHolder, ZalbeRenBffApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): ZalbeRenBffApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(ZalbeRenBffApi::class.java)
        }
    }

    private object TaskClientFactory : Function2<Scope, ParametersHolder, TasksApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): TasksApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(TasksApi::class.java)
        }
    }

    private object PhotoClientFactory : Function2<Scope, ParametersHolder, UploadApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): UploadApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(UploadApi::class.java)
        }
    }

    /**
     * JustificationSubmitApi and the JustificationFetchApi built next both come from
     * app.justification2, but they are separate interfaces and get separate proxies.
     */
    private object ValidationClientFactory : Function2<Scope, ParametersHolder, JustificationSubmitApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): JustificationSubmitApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(JustificationSubmitApi::class.java)
        }
    }

    private object TaskOptionClientFactory : Function2<Scope, ParametersHolder, JustificationFetchApi> {
        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): JustificationFetchApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(JustificationFetchApi::class.java)
        }
    }

    /**
     * Produces kpi.remote.KpiApi. The KpiTypesApi from kpi.network is built separately by
     * KpiTypeClientFactory.
     */
    private object SyviRelClientFactory : Function2<Scope, ParametersHolder, KpiApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): KpiApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(KpiApi::class.java)
        }
    }

    /**
     * Builds JustificationsService from app.justifications, a different package from the
     * app.justification2 interfaces built just above.
     */
    private object ConfigClientFactory : Function2<Scope, ParametersHolder, JustificationsService> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): JustificationsService {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(JustificationsService::class.java)
        }

    }

    private object OrderClientFactory : Function2<Scope, ParametersHolder, OrderHistoryApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): OrderHistoryApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(OrderHistoryApi::class.java)
        }

    }

    private object AttendanceFlagClientFactory : Function2<Scope, ParametersHolder, FlagsSyncService> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): FlagsSyncService {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(FlagsSyncService::class.java)
        }
    }

    private object ProfileClientFactory : Function2<Scope, ParametersHolder, BdrApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): BdrApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(BdrApi::class.java)
        }
    }

    /**
     * Returns the aliased FleetKpisApi, so retrofit.create receives the class object of
     * FlexibleKpisApi.
     */
    private object KpiClientFactory : Function2<Scope, ParametersHolder, FleetKpisApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): FleetKpisApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(FleetKpisApi::class.java)
        }
    }

    /**
     * The alias PocKpiApi resolves to CategoryPocKpiApi, so that is the class passed to create and
     * the Koin key this product matches.
     */
    private object MidaLinClientFactory : Function2<Scope, ParametersHolder, PocKpiApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): PocKpiApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(PocKpiApi::class.java)
        }
    }

    private object ChartClientFactory : Function2<Scope, ParametersHolder, RevenueChartApiClient> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): RevenueChartApiClient {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(RevenueChartApiClient::class.java)
        }
    }

    private object TicketClientFactory : Function2<Scope, ParametersHolder, TicketHistoryApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): TicketHistoryApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(TicketHistoryApi::class.java)
        }
    }

    /**
     * Produces visits.justification.JustificationApi under its alias. MetadataClientFactory
     * further down produces the other JustificationApi.
     */
    private object EndRouteClientFactory : Function2<Scope, ParametersHolder, EndRouteApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): EndRouteApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(EndRouteApi::class.java)
        }
    }

    private object HistoryClientFactory : Function2<Scope, ParametersHolder, ValdaTroApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): ValdaTroApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(ValdaTroApi::class.java)
        }
    }

    private object OverviewClientFactory : Function2<Scope, ParametersHolder, OverviewApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): OverviewApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(OverviewApi::class.java)
        }
    }

    /**
     * Declared here but registered last in onNetwork; where these objects sit in the file has no
     * effect on Koin.
     */
    private object TaskAverageClientFactory : Function2<Scope, ParametersHolder, TaskAverageApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): TaskAverageApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(TaskAverageApi::class.java)
        }
    }

    private object RewardsClientFactory : Function2<Scope, ParametersHolder, RewardsApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): RewardsApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(RewardsApi::class.java)

        }
    }

    private object IxlaVikClientFactory : Function2<Scope, ParametersHolder, IxlaVikServiceApi> {
        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): IxlaVikServiceApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(IxlaVikServiceApi::class.java)
        }
    }

    /**
     * Returns api.JustificationApi, the one imported without an alias. Swapping this import with
     * the aliased one would change which interface this key and this proxy refer to, with no
     * compile error.
     */
    private object MetadataClientFactory : Function2<Scope, ParametersHolder, JustificationApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): JustificationApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(JustificationApi::class.java)
        }
    }

    /**
     * SyncApi and the StandaloneApi built next both come from app.bff.api and take the same
     * Retrofit instance, so they share its base URL and converter configuration.
     */
    private object BffSyncClientFactory : Function2<Scope, ParametersHolder, SyncApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): SyncApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(SyncApi::class.java)
        }
    }

    private object BffLineSyncClientFactory : Function2<Scope, ParametersHolder, StandaloneApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): StandaloneApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(StandaloneApi::class.java)
        }
    }

    /**
     * Returns api2.WalletApi, the import that has no alias.
     */
    private object CoinsClientFactory : Function2<Scope, ParametersHolder, WalletApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): WalletApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(WalletApi::class.java)
        }
    }

    /**
     * Returns WalletApi2, that is api.wallet.WalletApi, so this proxy and the one from
     * CoinsClientFactory implement different interfaces.
     */
    private object ConversationClientFactory : Function2<Scope, ParametersHolder, WalletApi2> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): WalletApi2 {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(WalletApi2::class.java)
        }
    }

    private object KpiTypeClientFactory : Function2<Scope, ParametersHolder, KpiTypesApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): KpiTypesApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(KpiTypesApi::class.java)
        }
    }

    /**
     * NotOnSyncFlagsService and the FlagsSyncService built by AttendanceFlagClientFactory are
     * distinct app.flags.api interfaces, each with its own factory.
     */
    private object BffFlagClientFactory : Function2<Scope, ParametersHolder, NotOnSyncFlagsService> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): NotOnSyncFlagsService {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(NotOnSyncFlagsService::class.java)
        }
    }

    /**
     * OrdersNotOnSyncApi and OrderHistoryApi share the orders.api package but are built as
     * separate proxies under separate keys.
     */
    private object BffOrderClientFactory : Function2<Scope, ParametersHolder, OrdersNotOnSyncApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): OrdersNotOnSyncApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(OrdersNotOnSyncApi::class.java)
        }
    }

    /**
     * IxlaVikApi is a separate key from IxlaVikServiceApi, which IxlaVikClientFactory builds,
     * though both live in app.ixlavik.api.
     */
    private object BffFeedClientFactory : Function2<Scope, ParametersHolder, IxlaVikApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): IxlaVikApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(IxlaVikApi::class.java)
        }
    }

    /**
     * This builds ZalbeRenApi, while BffPlannedClientFactory above builds the separate
     * ZalbeRenBffApi.
     */
    private object BffPlannedClientFactory2 : Function2<Scope, ParametersHolder, ZalbeRenApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): ZalbeRenApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(ZalbeRenApi::class.java)
        }
    }

    private object BffAccountClientFactory : Function2<Scope, ParametersHolder, NotOnSyncApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): NotOnSyncApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(NotOnSyncApi::class.java)
        }
    }

    private object BffProfileClientFactory : Function2<Scope, ParametersHolder, ProfilePhotoApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): ProfilePhotoApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(ProfilePhotoApi::class.java)
        }
    }

    /**
     * CatalogApi, CartApi, CheckoutApi, OrderApi and CreditApi from app.api2 are each built by
     * their own object in this same way, with one new proxy per injection.
     */
    private object OrderCatalogClientFactory : Function2<Scope, ParametersHolder, CatalogApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): CatalogApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(CatalogApi::class.java)
        }
    }

    private object OrderCartClientFactory : Function2<Scope, ParametersHolder, CartApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): CartApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(CartApi::class.java)
        }
    }

    /**
     * Registered for CheckoutApi in onNetwork. The key comes from the lambda's type argument
     * there, not from this object's name.
     */
    private object OrderCountsClientFactory : Function2<Scope, ParametersHolder, CheckoutApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): CheckoutApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(CheckoutApi::class.java)
        }
    }

    private object OrdersClientFactory : Function2<Scope, ParametersHolder, OrderApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): OrderApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(OrderApi::class.java)
        }
    }

    private object OrderCreditClientFactory : Function2<Scope, ParametersHolder, CreditApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): CreditApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(CreditApi::class.java)
        }
    }

    /**
     * PerformanceApi comes from app.network.api and is built the same way as the rest, from the
     * same scope-resolved Retrofit.
     */
    private object PerformanceClientFactory : Function2<Scope, ParametersHolder, PerformanceApi> {

        override fun invoke(
            scope: Scope,
            parameters: ParametersHolder,
        ): PerformanceApi {
            val retrofit = scope.get<Retrofit>()
            return retrofit.create(PerformanceApi::class.java)
        }
    }
}
