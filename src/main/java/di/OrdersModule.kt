/*
 * Declares a Koin module that binds order, category, catalog, cart, account, payment, country and
 * credit types to concrete data sources and repositories. Every entry is a single, so Koin builds
 * it lazily on first request and then hands that same instance to all later requests in the
 * container. Each get() is resolved by the constructor parameter's declared type, from this or any
 * other loaded module, at creation time, so the order of entries here does not matter.
 */
package di

import app.orders.BffOrderDataSource
import app.orders.BffOrderRemoteDatasource
import app.orders.OrderDatasource
import app.orders.OrderLocalDatasource
import app.orders.OrderRemoteSource
import app.orders.OrderRepository
import app.remote.GalvaNixOrdersRemoteDatasource as AccountRepositoryRemoteDatasource
import app.remote.CartRemoteDatasourceImpl
import app.remote.CustomerCountriesDatasource
import app.remote.CustomerCountriesRemoteDatasource
import app.remote.GalvaNixAccountsDatasource
import app.remote.GalvaNixAccountsRemoteDatasource as GalvaNixAccountsLocalDatasource
import app.remote.OrderRemoteDatasource
import app.remote.GalvaNixCatalogRemoteDatasource
import app.remote.GalvaNixRemoteDatasource
import app.remote.ProductCategoryRemoteDatasource
import app.remote.ProductRemoteDatasource
import app.remote.ServiceRemoteDatasource
import datasource.galvanix.repository.GalvaNixAccountsRepository as AccountRepositoryImpl
import datasource.galvanix.repository.GalvaNixCatalogRepository
import datasource.galvanix.repository.GalvaNixCreditRepository
import datasource.galvanix.repository.ProductCategoryRepository
import org.koin.dsl.module
import orders.repository.OrderRepositoryImpl
import galvanix.domain.CategoryRepository
import app.repository.CreditRepository
import app.repository.ItemsRepository
import app.repository.PaymentMethodsRepository

val OrdersModule = module {

    single<OrderDatasource> {
        OrderLocalDatasource(
            orderDao = get(),
            updateScope = get()
        )
    }

    // Registered under the concrete class rather than an interface, so consumers must request
    // OrderRepositoryImpl itself to receive this shared instance.
    single<OrderRepositoryImpl> {
        OrderRepositoryImpl(
            orderLocalDatasource = get(),
            orderRemoteDatasource = get(),
            bffRemoteDatasource = get(),
            sharedPreferences = get()
        )
    }

    single<CategoryRepository> {
        ProductCategoryRepository(
            categoryRemoteDatasource = get()
        )
    }


    single<OrderRemoteSource> {
        OrderRepository(
            orderClient = get()
        )
    }


    single<BffOrderDataSource> {
        BffOrderRemoteDatasource(
            client = get(),
            authCache = get()
        )
    }


    single<ServiceRemoteDatasource> {
        ProductCategoryRemoteDatasource(
            client = get()
        )
    }


    single<GalvaNixRemoteDatasource> {
        GalvaNixCatalogRemoteDatasource(
            api = get()
        )
    }


    single<ItemsRepository> {
        GalvaNixCatalogRepository(
            remoteDatasource = get()
        )
    }


    single<ProductRemoteDatasource> {
        CartRemoteDatasourceImpl(
            cartApi = get()
        )
    }



    // GalvaNixAccountsLocalDatasource is an import alias for
    // app.remote.GalvaNixAccountsRemoteDatasource, so this binding builds that class.
    single<GalvaNixAccountsDatasource> {
        GalvaNixAccountsLocalDatasource(
            client = get()
        )
    }


    // AccountRepositoryImpl aliases datasource.galvanix.repository.GalvaNixAccountsRepository,
    // which is bound here as the PaymentMethodsRepository.
    single<PaymentMethodsRepository> {
        AccountRepositoryImpl(
            remoteDatasource = get()
        )
    }


    // AccountRepositoryRemoteDatasource aliases app.remote.GalvaNixOrdersRemoteDatasource; it
    // serves every request for OrderRemoteDatasource.
    single<OrderRemoteDatasource> {
        AccountRepositoryRemoteDatasource(client = get())
    }



    single<CustomerCountriesDatasource> {
        CustomerCountriesRemoteDatasource(
            api = get()
        )
    }


    single<CreditRepository> {
        GalvaNixCreditRepository(
            remoteDatasource = get()
        )
    }


}
