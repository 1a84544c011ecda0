/*
 * Registers seven singletons in a Koin module, one for each catalog contract. Each definition
 * builds a provider object from the Koin scope and the definition's parameters, then casts it to
 * the declared type. Koin builds each one on its first request and returns that same instance
 * after that. A provider that does not implement its declared type fails with ClassCastException
 * at that first request.
 */
package catalog

import di4.ProvideCountryCodeProvider
import di4.ProvideFreeGoodsPromotionFilter
import di4.ProvideGetAllProductCategoriesUseCase
import di4.ProvideGetCombosByAccountIdUseCase
import di4.ProvideGetItemsByCategoryAndAccountIdUseCase
import di4.ProvideGetPromotionsByAccountIdUseCase
import di4.ProvideVendorIdProvider
import galvanix.GetAllProductCategoriesUseCase
import galvanix.usecase.GetItemsByCategoryAndAccountIdUseCase
import galvanix.usecase.GetPromotionsByAccountIdUseCase
import galvanix.usecase.ItemsPageQuery
import galvanix.usecase.ItemsPromotionFilter
import org.koin.dsl.module
import sync5.CountryCodeSupplier
import sync5.VendorIdSupplier

/**
 * The order-taking catalog: categories, items, combos, promotions, vendor and country.
 */
val catalogModule = module {
    single<CountryCodeSupplier> { ProvideCountryCodeProvider(this, it) as CountryCodeSupplier }
    single<ItemsPromotionFilter> { ProvideFreeGoodsPromotionFilter(this, it) as ItemsPromotionFilter }
    single<GetAllProductCategoriesUseCase> { ProvideGetAllProductCategoriesUseCase(this, it) as GetAllProductCategoriesUseCase }
    // ItemsPageQuery is served by the combos provider, so code that asks for ItemsPageQuery gets
    // the object ProvideGetCombosByAccountIdUseCase builds.
    single<ItemsPageQuery> { ProvideGetCombosByAccountIdUseCase(this, it) as ItemsPageQuery }
    single<GetItemsByCategoryAndAccountIdUseCase> { ProvideGetItemsByCategoryAndAccountIdUseCase(this, it) as GetItemsByCategoryAndAccountIdUseCase }
    single<GetPromotionsByAccountIdUseCase> { ProvideGetPromotionsByAccountIdUseCase(this, it) as GetPromotionsByAccountIdUseCase }
    single<VendorIdSupplier> { ProvideVendorIdProvider(this, it) as VendorIdSupplier }
}
