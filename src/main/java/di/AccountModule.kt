package di

import app.api2.CheckoutApi
import app.api2.CreditApi
import app.api2.OrderApi
import app.remote.CustomerCountriesDatasource
import app.remote.OrderRemoteDatasource
import app.remote.GalvaNixAccountsDatasource
import app.remote.GalvaNixAccountsRemoteDatasourceImpl
import app.remote.GalvaNixCreditRemoteDatasource
import app.remote.GalvaNixOrdersRemoteDatasource
import app.remote.ProductRemoteDatasource
import datasource.galvanix.repository.GalvaNixAccountsRepository
import datasource.galvanix.repository.GalvaNixCartRepository
import datasource.galvanix.repository.GalvaNixOrdersRepository
import orders.repository.OrderRepositoryImpl
import im0.c_2
import pm0.b_2
import qm0.i_2
import app.repository.CartRepository
import app.repository.OrderRepository as OrdersRepository
import app.repository.PaymentMethodsRepository

internal object AccountModule {
    internal fun invoke(module: mm0.a_2) {
        // CartRepository is served by GalvaNixCartRepository, which needs only
        // ProductRemoteDatasource.
        val accountRepositoryDefinition: ((i_2, nm0.a_2) -> CartRepository) = { scope, params  ->
            GalvaNixCartRepository(scope.a(null, ProductRemoteDatasource::class, null))
        }
        val cartRepositoryFactory = h6.a_2.a(im0.a_2(b_2.e, CartRepository::class, null, accountRepositoryDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module.a) {
            module.c.add(cartRepositoryFactory)
        }

        // GalvaNixAccountsDatasource resolves to the remote implementation over CheckoutApi.
        val accountLocalSourceDefinition: ((i_2, nm0.a_2) -> GalvaNixAccountsDatasource) = { scope, params  ->
            GalvaNixAccountsRemoteDatasourceImpl(scope.a(null, CheckoutApi::class, null))
        }
        val accountsDatasourceFactory = h6.a_2.a(im0.a_2(b_2.e, GalvaNixAccountsDatasource::class, null, accountLocalSourceDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(accountsDatasourceFactory)
        }

        // PaymentMethodsRepository is built on the accounts datasource bound just above, looked up
        // by its interface type.
        val accountServiceDefinition: ((i_2, nm0.a_2) -> PaymentMethodsRepository) = { scope, params ->
            GalvaNixAccountsRepository(scope.a(null, GalvaNixAccountsDatasource::class, null))
        }
        val paymentMethodsFactory = h6.a_2.a(im0.a_2(b_2.e, PaymentMethodsRepository::class, null, accountServiceDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(paymentMethodsFactory)
        }

        // OrderRemoteDatasource is backed by GalvaNixOrdersRemoteDatasource over OrderApi;
        // OrdersRepository below depends on it.
        val accountRemoteSourceDefinition: ((i_2, nm0.a_2) -> OrderRemoteDatasource) = { scope, params ->
            GalvaNixOrdersRemoteDatasource(scope.a(null, OrderApi::class, null))
        }
        val orderRemoteFactory = h6.a_2.a(im0.a_2(b_2.e, OrderRemoteDatasource::class, null, accountRemoteSourceDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(orderRemoteFactory)
        }

        // OrderRepositoryImpl is looked up by its concrete class rather than an interface, so a
        // binding under that exact class must resolve.
        val accountUseCaseDefinition: ((i_2, nm0.a_2) -> OrdersRepository) = { scope, params  ->
            GalvaNixOrdersRepository(scope.a(null, OrderRemoteDatasource::class, null), scope.a(null, OrderRepositoryImpl::class, null))
        }
        val ordersRepositoryFactory = h6.a_2.a(im0.a_2(b_2.e, OrdersRepository::class, null, accountUseCaseDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(ordersRepositoryFactory)
        }

        // CustomerCountriesDatasource is backed by the credit remote datasource over CreditApi.
        val accountGatewayDefinition: ((i_2, nm0.a_2) -> CustomerCountriesDatasource) = { scope, params ->
            GalvaNixCreditRemoteDatasource(scope.a(null, CreditApi::class, null))
        }
        val customerCountriesFactory = h6.a_2.a(im0.a_2(b_2.e, CustomerCountriesDatasource::class, null, accountGatewayDefinition, c_2.Singleton), module)
        // Every binding here is a singleton and gets the same queueing check.
        if (module.a) {
            module.c.add(customerCountriesFactory)
        }
    }
}
