/*
 * Declares a Koin module of order bindings: use cases, repositories and helpers as singles, and
 * screen view models through viewModel. Nothing is built when the module loads. Each definition
 * runs when it is first resolved, and every get() inside looks up its argument by the type of the
 * parameter it fills, so a binding that cannot be found fails only at that moment. Singles are
 * shared across the whole container.
 */
package orders

import di4.ProvideCreateSingleCartSimulationUseCase
import di4.ProvideGetCanReopenedUseCase
import di4.ProvideGetCartsByAccountIdUseCase
import di4.ProvideGetCreditByAccountIdUseCase
import di4.ProvideGetDeliveryWindowByAccountIdUseCase
import di4.ProvideGetPaymentMethodsByAccountIdUseCase
import di4.ProvidePlaceOrderUseCase
import di4.ProvideRepositoryInvoker
import di4.ProvideRepositoryUpdater
import di4.ProvideUpdateSingleCartSimulationUseCase
import di4.ProvideUpsertCartUseCase
import elvero.GetCanReopenedUseCase
import flags.GalvaNixFreeGoodsButtonFeatureFlag
import galvanix.usecase.AccountQuery
import galvanix.usecase.CategoryItemsQuery
import galvanix.usecase.GalvaNixQuery
import galvanix.usecase.GetPaymentMethodsByAccountIdUseCase
import galvanix.usecase.ItemsByAccountIdQuery
import galvanix.usecase.ItemsByAccountIdQueryAlt
import galvanix.usecase.ItemsByFilterQuery
import galvanix.usecase.OrderQuery
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import orders.summary.usecase.OrdersFetcher
import orders.summary.usecase.OrdersFetcherImpl
import orders.summary.viewmodel.OrderSummaryListViewModel
import orders.summary.viewmodel.OrderSummaryViewModel
import orders.summary.viewmodel.OrdersSummaryViewModel
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel
import orders.taking.viewmodel.GalvaNixCartViewModel
import orders.taking.viewmodel.GalvaNixCheckoutViewModel
import orders.taking.viewmodel.GalvaNixDeliveryWindowsViewModel
import orders.taking.viewmodel.GalvaNixPaymentMethodViewModel
import orders.taking.viewmodel.GalvaNixSelectionViewModel
import orders.taking.viewmodel.GalvaNixCategoryListViewModel
import orders.taking.viewmodel.GalvaNixItemListViewModel
import orders.taking.viewmodel.GalvaNixPriroRexListViewModel
import orders.taking.viewmodel.GalvaNixSearchViewModel
import orders.taking.viewmodel.ItemSelectionViewModel
import app.orders.accounts.GetAccountsOrderedByName
import app.orders.accounts.GetAccountsOrderedByNameImpl
import galvanix.usecase.ItemsByCategoryAndAccountQuery
import galvanix.usecase.SearchByQueryAndAccountIdUseCaseImpl
import orders.navigation.OrderNavigator
import app.ontap.navigation.OrderNavigator as OrderNavigatorImpl
import usecase.Invoker
import usecase.Updater
import app.repository.CartRepository
import app.repository.OrderRepository as OrdersRepository
import datasource.galvanix.repository.GalvaNixCartRepository
import datasource.galvanix.repository.GalvaNixOrdersRepository
import galvanix.usecase.DeleteCartByIdUseCaseImpl
import galvanix.usecase.ItemsByAccountIdQueryWithRequest
import orders.repository.OrderRepository
import orders.repository.OrderRepositoryImpl
import orders.summary.usecase.CountTodayAccountsUseCase
import orders.summary.usecase.CountTodayVisitsUseCase
import orders.summary.usecase.CountTodayVisitsUseCaseImpl
import orders.summary.usecase.CountTodayAccountsWithoutOrdersImpl
import orders2.OrderSaver
import orders2.OrderSaverImpl
import orders2.GetOrdersUseCase
import orders2.GetOrdersUseCaseImpl
import orders2.LastUpdatedSource
import orders2.LastUpdatedPreference
import orders2.DayLabeler
import orders2.DayLabelFormatter
import galvanix.usecase.ItemsQuery
import galvanix.usecase.CancelOrderUseCaseImpl
import orders.summary.usecase.AccountsWithoutOrdersProvider
import orders.summary.usecase.CompletedOrdersPageProvider
import orders.summary.usecase.GetAccountsWithoutOrdersTodayUseCaseImpl
import orders.summary.usecase.GetAllOrdersUseCase
import orders.summary.usecase.GetAllOrdersUseCaseImpl
import orders.summary.usecase.GetCompletedOrdersUseCaseImpl
import orders.summary.usecase.GetOutForDeliveryUseCase
import orders.summary.usecase.GetOutForDeliveryUseCaseImpl
import orders.summary.usecase.GetRecentOrdersUseCase
import orders.summary.usecase.GetRecentOrdersUseCaseImpl
import orders.summary.viewmodel.OrderSummarySearchViewModel
import orders.summary.viewmodel.SyncSummaryViewModel

/**
 * Orders: the summary's lists, counts, search and customers without an order today, and order taking (carts, simulations, credit, delivery
 * windows, payment methods and placing orders) with the screens' view models.
 */
val ordersModule = module {
    // Each of these eleven bindings passes the definition scope (this) and the caller's parameters
    // (it) to a provider function, then casts the result with as. The cast is checked only when
    // the single is first resolved, so a provider that returns another type throws
    // ClassCastException then, not at compile time. Because a single is built once, parameters
    // passed on later get calls are never seen.
    single<ItemsByAccountIdQuery> { ProvideCreateSingleCartSimulationUseCase(this, it) as ItemsByAccountIdQuery }
    single<GetCanReopenedUseCase> { ProvideGetCanReopenedUseCase(this, it) as GetCanReopenedUseCase }
    single<OrderQuery> { ProvideGetCartsByAccountIdUseCase(this, it) as OrderQuery }
    single<AccountQuery> { ProvideGetCreditByAccountIdUseCase(this, it) as AccountQuery }
    single<CategoryItemsQuery> { ProvideGetDeliveryWindowByAccountIdUseCase(this, it) as CategoryItemsQuery }
    single<GetPaymentMethodsByAccountIdUseCase> { ProvideGetPaymentMethodsByAccountIdUseCase(this, it) as GetPaymentMethodsByAccountIdUseCase }
    single<ItemsByFilterQuery> { ProvidePlaceOrderUseCase(this, it) as ItemsByFilterQuery }
    single<Invoker> { ProvideRepositoryInvoker(this, it) as Invoker }
    single<Updater> { ProvideRepositoryUpdater(this, it) as Updater }
    single<ItemsByAccountIdQueryAlt> { ProvideUpdateSingleCartSimulationUseCase(this, it) as ItemsByAccountIdQueryAlt }
    single<GalvaNixQuery> { ProvideUpsertCartUseCase(this, it) as GalvaNixQuery }
    // get() resolves OrderDao, the constructor's parameter type, so OrdersFetcherImpl reads from
    // the DAO directly rather than through a repository binding.
    single<OrdersFetcher> { OrdersFetcherImpl(get()) }
    single<CartRepository> { GalvaNixCartRepository(get()) }
    // app.repository.OrderRepository is imported as OrdersRepository so it can be bound beside
    // orders.repository.OrderRepository; the two are separate keys in the container.
    single<OrdersRepository> { GalvaNixOrdersRepository(get(), get()) }
    // No new object is built here: the interface resolves to the container's OrderRepositoryImpl
    // instance, so code asking for either type gets the same object when that definition is a
    // single.
    single<OrderRepository> { get<OrderRepositoryImpl>() }
    single<OrderStatusCountUseCase> { OrderStatusCountUseCaseImpl(get()) }
    single<CountTodayAccountsUseCase> { CountTodayAccountsWithoutOrdersImpl(get()) }
    single<CountTodayVisitsUseCase> { CountTodayVisitsUseCaseImpl(get(), get()) }
    // Unlike the casts above, this binding is type-checked at compile time, so
    // DeleteCartByIdUseCaseImpl must implement ItemsByAccountIdQueryWithRequest.
    single<ItemsByAccountIdQueryWithRequest> { DeleteCartByIdUseCaseImpl(get()) }
    single<OrderSaver> { OrderSaverImpl(get()) }
    single<GetOrdersUseCase> { GetOrdersUseCaseImpl(get(), get()) }
    single<LastUpdatedSource> { LastUpdatedPreference(get()) }
    single<DayLabeler> { DayLabelFormatter() }
    single<ItemsQuery> { CancelOrderUseCaseImpl(get()) }
    // A viewModel definition gives each ViewModelStore owner its own instance, kept across
    // configuration changes; each positional get() fills its parameter by that parameter's
    // declared type.
    viewModel { OrderSummaryListViewModel(get(), get(), get(), get()) }
    viewModel { OrderSummaryViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { OrdersSummaryViewModel(get()) }
    // AccountPlacementComparator is constructed directly rather than resolved, and because the use
    // case is a single, that one comparator lasts as long as the container.
    single<AccountsWithoutOrdersProvider> { GetAccountsWithoutOrdersTodayUseCaseImpl(get(), AccountPlacementComparator()) }
    viewModel { SyncSummaryViewModel(get(), get(), get()) }
    single<GetAllOrdersUseCase> { GetAllOrdersUseCaseImpl(get()) }
    single<GetRecentOrdersUseCase> { GetRecentOrdersUseCaseImpl(get()) }
    // GetOutForDeliveryUseCaseImpl's constructor takes OrderRepositoryImpl, so this get() asks for
    // the concrete class, not the OrderRepository interface; both reach the same object because
    // the interface binding delegates to that class.
    single<GetOutForDeliveryUseCase> { GetOutForDeliveryUseCaseImpl(get()) }
    single<CompletedOrdersPageProvider> { GetCompletedOrdersUseCaseImpl(get()) }
    viewModel { OrderSummarySearchViewModel(get(), get(), get(), get(), get()) }
    // A named argument such as galvaNixCatalogVisibility = get() still resolves by the parameter's
    // type; the name only chooses which parameter is filled.
    viewModel { GalvaNixCartViewModel(get(), get(), get(), get(), galvaNixCatalogVisibility = get()) }
    viewModel { GalvaNixCheckoutViewModel(get(), get(), get(), get(), galvaNixFreeGoodsButtonFeatureFlag = get<GalvaNixFreeGoodsButtonFeatureFlag>(), networkHelper = get()) }
    viewModel { GalvaNixDeliveryWindowsViewModel(get(), get()) }
    viewModel { GalvaNixCartCatalogViewModel(get(), get()) }
    viewModel { GalvaNixPaymentMethodViewModel(get(), get()) }
    // With no dependencies, this definition only ties the instance's lifetime to its owner's
    // ViewModelStore.
    viewModel { GalvaNixSelectionViewModel() }
    single<ItemsByCategoryAndAccountQuery> { SearchByQueryAndAccountIdUseCaseImpl(get()) }
    single<GetAccountsOrderedByName> { GetAccountsOrderedByNameImpl(get()) }
    viewModel { GalvaNixSearchViewModel() }
    // OrderNavigatorImpl is the import alias for app.ontap.navigation.OrderNavigator, which shares
    // its simple name with the bound orders.navigation.OrderNavigator interface.
    single<OrderNavigator> { OrderNavigatorImpl() }
    viewModel { GalvaNixCategoryListViewModel(get(), networkHelper = get()) }
    viewModel { GalvaNixItemListViewModel(get(), get(), get(), get()) }
    viewModel { GalvaNixPriroRexListViewModel(get()) }
    viewModel { ItemSelectionViewModel() }
}
