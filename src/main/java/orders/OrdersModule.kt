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
import galvanix.usecase.AccountQuery
import galvanix.usecase.CategoryItemsQuery
import galvanix.usecase.GalvaNixQuery
import galvanix.usecase.GetPaymentMethodsByAccountIdUseCase
import galvanix.usecase.ItemsByAccountIdQuery
import galvanix.usecase.ItemsByAccountIdQueryAlt
import galvanix.usecase.ItemsByFilterQuery
import galvanix.usecase.OrderQuery
import org.koin.dsl.module
import usecase.Invoker
import usecase.Updater

/**
 * Order taking: carts, simulations, credit, delivery windows, payment methods and placing orders.
 */
val ordersModule = module {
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
}
