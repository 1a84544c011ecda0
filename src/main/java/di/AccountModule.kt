/*
 * Registers six root-scope singleton bindings in the given Koin module, each pairing a requested
 * interface with a GalvaNix or remote implementation. Each binding follows the same steps. A
 * lambda builds the instance from the Scope, and a BeanDefinition with Kind.Singleton is passed to
 * ObservableBuilder.create with the module. When the module is flagged for creation at start, the
 * returned factory joins its eager list. The file-wide suppression of visibility errors is what
 * lets the code read module._createdAtStart and module.eagerInstances. Each lambda fetches its
 * dependencies with scope.get only when it is called, so the order of bindings here need not
 * follow their dependencies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.api2.CheckoutApi
import app.api2.CreditApi
import app.api2.OrderApi
import app.remote.CustomerCountriesDatasource
import app.remote.OrderRemoteDatasource
import app.remote.GalvaNixAccountsDatasource
import app.remote.GalvaNixAccountsRemoteDatasource as GalvaNixAccountsRemoteDatasourceImpl
import app.remote.CustomerCountriesRemoteDatasource as GalvaNixCreditRemoteDatasource
import app.remote.GalvaNixOrdersRemoteDatasource
import app.remote.ProductRemoteDatasource
import datasource.galvanix.repository.GalvaNixAccountsRepository
import datasource.galvanix.repository.GalvaNixCartRepository
import datasource.galvanix.repository.GalvaNixOrdersRepository
import orders.repository.OrderRepositoryImpl
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import app.repository.CartRepository
import app.repository.OrderRepository as OrdersRepository
import app.repository.PaymentMethodsRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object AccountModule {
    /**
     * invoke has no operator modifier, so it is called as AccountModule.invoke(module), not
     * AccountModule(module). Every definition uses ScopeRegistry.rootScopeQualifier and a null
     * qualifier, so each bound type is identified by its class alone.
     */
    internal fun invoke(module: Module) {
        // CartRepository is served by GalvaNixCartRepository, which needs only
        // ProductRemoteDatasource.
        val accountRepositoryDefinition: ((Scope, ParametersHolder) -> CartRepository) = { scope, params  ->
            GalvaNixCartRepository(scope.get<ProductRemoteDatasource>())
        }
        // The second BeanDefinition argument is the type callers ask for, so resolving
        // CartRepository yields GalvaNixCartRepository. The ParametersHolder is ignored, so values
        // passed at get time have no effect.
        val cartRepositoryFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, CartRepository::class, null, accountRepositoryDefinition, Kind.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(cartRepositoryFactory)
        }

        // GalvaNixAccountsDatasource resolves to the remote implementation over CheckoutApi.
        val accountLocalSourceDefinition: ((Scope, ParametersHolder) -> GalvaNixAccountsDatasource) = { scope, params  ->
            GalvaNixAccountsRemoteDatasourceImpl(scope.get<CheckoutApi>())
        }
        // This datasource is what PaymentMethodsRepository below is built from, and Kind.Singleton
        // means that repository and any other caller share one instance in the root scope.
        val accountsDatasourceFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, GalvaNixAccountsDatasource::class, null, accountLocalSourceDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(accountsDatasourceFactory)
        }

        // PaymentMethodsRepository is served by GalvaNixAccountsRepository, which takes the
        // GalvaNixAccountsDatasource bound just above rather than CheckoutApi directly.
        val accountServiceDefinition: ((Scope, ParametersHolder) -> PaymentMethodsRepository) = { scope, params ->
            GalvaNixAccountsRepository(scope.get<GalvaNixAccountsDatasource>())
        }
        val paymentMethodsFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentMethodsRepository::class, null, accountServiceDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(paymentMethodsFactory)
        }

        // OrderRemoteDatasource is backed by GalvaNixOrdersRemoteDatasource over OrderApi;
        // OrdersRepository below depends on it.
        val accountRemoteSourceDefinition: ((Scope, ParametersHolder) -> OrderRemoteDatasource) = { scope, params ->
            GalvaNixOrdersRemoteDatasource(scope.get<OrderApi>())
        }
        val orderRemoteFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, OrderRemoteDatasource::class, null, accountRemoteSourceDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(orderRemoteFactory)
        }

        // GalvaNixOrdersRepository combines the remote datasource with OrderRepositoryImpl.
        // OrderRepositoryImpl is requested by its concrete class, so it must be resolvable under
        // that exact class; a binding only under an interface would not satisfy this get.
        val accountUseCaseDefinition: ((Scope, ParametersHolder) -> OrdersRepository) = { scope, params  ->
            GalvaNixOrdersRepository(scope.get<OrderRemoteDatasource>(), scope.get<OrderRepositoryImpl>())
        }
        val ordersRepositoryFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, OrdersRepository::class, null, accountUseCaseDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(ordersRepositoryFactory)
        }

        // GalvaNixCreditRemoteDatasource is the import alias of CustomerCountriesRemoteDatasource,
        // built here from CreditApi. No other binding in this file depends on
        // CustomerCountriesDatasource.
        val accountGatewayDefinition: ((Scope, ParametersHolder) -> CustomerCountriesDatasource) = { scope, params ->
            GalvaNixCreditRemoteDatasource(scope.get<CreditApi>())
        }
        val customerCountriesFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, CustomerCountriesDatasource::class, null, accountGatewayDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(customerCountriesFactory)
        }
    }
}
