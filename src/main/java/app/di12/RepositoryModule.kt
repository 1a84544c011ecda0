/*
 * Assembles repository-layer bindings into one ModuleDefinitions that maps each type's KClass to a
 * zero-argument provider. Network data sources and APIs are bound to provider objects, and
 * repositories to lambdas that resolve their single dependency only when called. Each lambda looks
 * in this module's bindings first, then in ModuleRegistry's global definitions, and throws
 * IllegalStateException when both miss. Several providers are constructed with the module itself,
 * so they are handed this same binding map.
 */
package app.di12

import app.welnono.repository.CustomerSupportSectionRepository
import app.welnono.repository.WelnoNoCategoryRepository
import app.welnono.repository.WelnoNoCategoryRepositoryV2
import app.welnono.repository.WelnoNoFieldRepository
import app.welnono.repository.WelnoNoFieldRepositoryV2
import app.welnono.repository.WelnoNoSource
import app.welnono.repository.WelnoNoSubCategoryRepository
import app.welnono.repository.WelnoNoSubCategoryRepositoryV2
import app.history.HistoryService
import app.orders4.WelnoNoOrderRepository
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import app.ticketdetails.TicketDetailsRepository
import app.norrito.repository.NorriToRepository
import customer.support.section.CustomerSupportSectionNetworkDataSource
import welnono.CategoryNetworkDataSource
import welnono.CategoryNetworkDataSourceV2
import welnono.FieldNetworkDataSource
import welnono.FieldNetworkDataSourceV2
import welnono.SubCategoryNetworkDataSource
import welnono.SubCategoryNetworkDataSourceV2
import welnono.TicketSubmissionNetworkDataSource
import formsorder.FormsOrderService
import selrelio.service.SalesRepresentativeService
import selrelio.SelreLioDataSource
import support.ticket.NoOpService
import api.ZendeskApi

object RepositoryModule {

    /**
     * apply runs once, when RepositoryModule is initialized. Inside it, bindings and this both
     * refer to the new ModuleDefinitions, so every provider built with this shares exactly this
     * map.
     */
    val module: ModuleDefinitions = ModuleDefinitions().apply {

        // FormsInterfaceApi
        bindings.put(CategoryNetworkDataSource::class, FormsInterfaceApiProvider)

        // WelnoNoContentTypeApi
        bindings.put(CategoryNetworkDataSourceV2::class, WelnoNoContentTypeApiProvider)

        // FormsOrderApi
        bindings.put(FormsOrderService::class, FormsOrderApiProvider)

        // SubCategoryNetworkDataSource
        bindings.put(SubCategoryNetworkDataSource::class, FormsInterfaceServiceProvider)

        // SubCategoryNetworkDataSourceV2
        bindings.put(SubCategoryNetworkDataSourceV2::class, WelnoNoContentTypeServiceProvider)

        // WelnoNoCategoryRepository
        bindings.put(WelnoNoCategoryRepository::class, FormsInterfaceRepositoryProvider(this))


        // WelnoNoCategoryRepositoryV2
        bindings.put(WelnoNoCategoryRepositoryV2::class, WelnoNoRepositoryProvider(this))

        // WelnoNoSubCategoryRepository (req injection)
        bindings.put(WelnoNoSubCategoryRepository::class) {
            // Resolving WelnoNoSubCategoryRepository finds SubCategoryNetworkDataSource bound
            // above to FormsInterfaceServiceProvider, so the global registry is consulted only if
            // that provider returns null. A wrong type fails the cast with ClassCastException.
            val dep = (bindings[SubCategoryNetworkDataSource::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[SubCategoryNetworkDataSource::class]?.invoke()
                ?: error("Unable to find declaration of type ${SubCategoryNetworkDataSource::class.qualifiedName}")) as SubCategoryNetworkDataSource
            // The lambda's last expression is its result, so a new repository is built on every
            // request.
            WelnoNoSubCategoryRepository(dep)
        }

        // WelnoNoSubCategoryRepositoryV2(SubCategoryNetworkDataSourceV2)
        bindings.put(WelnoNoSubCategoryRepositoryV2::class) {
            // Same chain as the V1 lambda, but it needs SubCategoryNetworkDataSourceV2, which is
            // bound above to WelnoNoContentTypeServiceProvider.
            val dep = (bindings[SubCategoryNetworkDataSourceV2::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[SubCategoryNetworkDataSourceV2::class]?.invoke()
                ?: error("Unable to find declaration of type ${SubCategoryNetworkDataSourceV2::class.qualifiedName}")) as SubCategoryNetworkDataSourceV2
            WelnoNoSubCategoryRepositoryV2(dep)
        }

        // WelnoNoFieldRepositoryV2(FieldNetworkDataSourceV2)
        bindings.put(WelnoNoFieldRepositoryV2::class) {
            // FieldNetworkDataSourceV2 is only put further down. This still resolves because the
            // lookup runs when WelnoNoFieldRepositoryV2 is requested, after apply has finished,
            // not when the lambda is registered.
            val dep = (bindings[FieldNetworkDataSourceV2::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[FieldNetworkDataSourceV2::class]?.invoke()
                ?: error("Unable to find declaration of type ${FieldNetworkDataSourceV2::class.qualifiedName}")) as FieldNetworkDataSourceV2
            WelnoNoFieldRepositoryV2(dep)
        }

        // FieldNetworkDataSourceFactory is stored as a shared object, and every resolution calls
        // it afresh.
        bindings.put(FieldNetworkDataSource::class, FieldNetworkDataSourceFactory)

        // Registered after the lambda that depends on it. Order inside apply does not matter for
        // lookups made from lambdas.
        bindings.put(FieldNetworkDataSourceV2::class, FieldNetworkDataSourceV2Factory)

        // WelnoNoFieldRepository(FieldNetworkDataSource)
        bindings.put(WelnoNoFieldRepository::class) {
            val dep = (bindings[FieldNetworkDataSource::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[FieldNetworkDataSource::class]?.invoke()
                ?: error("Unable to find declaration of type ${FieldNetworkDataSource::class.qualifiedName}")) as FieldNetworkDataSource
            // Each request builds a new WelnoNoFieldRepository over a new FieldNetworkDataSource,
            // since both this lambda and FieldNetworkDataSourceFactory construct on every call.
            // Nothing is cached.
            WelnoNoFieldRepository(dep)
        }

        // WelnoNoOrderRepository(FormsOrderService)
        bindings.put(WelnoNoOrderRepository::class) {
            // FormsOrderService resolves to FormsOrderApiProvider in this module; the result feeds
            // WrappedModelFactory when that factory is given this module as scope.
            val dep = (bindings[FormsOrderService::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[FormsOrderService::class]?.invoke()
                ?: error("Unable to find declaration of type ${FormsOrderService::class.qualifiedName}")) as FormsOrderService
            WelnoNoOrderRepository(dep)
        }

        // TicketSubmissionNetworkDataSourceFactory wraps ApiHolder.formsInterface.
        // WelnoNoNewTicketUseCaseFactory also resolves this type.
        bindings.put(TicketSubmissionNetworkDataSource::class, TicketSubmissionNetworkDataSourceFactory)

        // WelnoNoSource(TicketSubmissionNetworkDataSource)
        bindings.put(WelnoNoSource::class) {
            val dep = (bindings[TicketSubmissionNetworkDataSource::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[TicketSubmissionNetworkDataSource::class]?.invoke()
                ?: error("Unable to find declaration of type ${TicketSubmissionNetworkDataSource::class.qualifiedName}")) as TicketSubmissionNetworkDataSource
            WelnoNoSource(dep)
        }

        // CustomerSupportSectionNetworkDataSource
        bindings.put(CustomerSupportSectionNetworkDataSource::class, CustomerSupportSectionNetworkDataSourceFactory)

        // CustomerSupportSectionRepository(CustomerSupportSectionNetworkDataSource)
        bindings.put(CustomerSupportSectionRepository::class) {
            // The dependency resolves to CustomerSupportSectionNetworkDataSourceFactory registered
            // just above, giving a fresh data source over ApiHolder.formsInterface.
            val dep = (bindings[CustomerSupportSectionNetworkDataSource::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[CustomerSupportSectionNetworkDataSource::class]?.invoke()
                ?: error("Unable to find declaration of type ${CustomerSupportSectionNetworkDataSource::class.qualifiedName}")) as CustomerSupportSectionNetworkDataSource
            // ItemHolderFactory consumes this repository, so an ItemHolder resolved against this
            // module gets a new repository each time.
            CustomerSupportSectionRepository(dep)
        }

        // ZendeskApi
        bindings.put(ZendeskApi::class, ZendeskApiProvider)

        // Bound to the provider object directly, like the other API providers, with no module
        // passed in.
        bindings.put(NoOpService::class, NoOpServiceProvider)

        // TicketDetailsRepository
        bindings.put(TicketDetailsRepository::class, TicketDetailsApiProvider)

        // HistoryService
        bindings.put(HistoryService::class, TicketHistoryApiProvider)

        // NorriToRepository
        bindings.put(NorriToRepository::class, NorriToApiProvider)

        // WelnoNoSource again; this replaces the registration above
        bindings.put(WelnoNoSource::class, TicketRepositoryFactory(this))

        // SelreLioDataSource
        bindings.put(SelreLioDataSource::class, SelreLioApiProvider)

        // SalesRepresentativeService
        bindings.put(SalesRepresentativeService::class, SalesRepresentativeServiceProvider(this))
    }
}
