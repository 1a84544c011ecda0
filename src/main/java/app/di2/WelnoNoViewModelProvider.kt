/*
 * Builds the new-ticket view model once and caches it in a process-wide object. Its five
 * dependencies are looked up lazily from DependencyLocator with ModuleRegistry.state, so each
 * lookup runs only when getOrCreateViewModel first constructs the model. The model is wrapped in
 * ViewModelFactory and obtained through ViewModelProvider for the given fragment. It is then kept
 * in viewModel and returned to every later caller.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.result2.ViewModelFactory
import app.ticket2.WelnoNoNewTicketViewModel
import com.dranero.android.crs.BaseFragment
import app.registry.ModuleRegistry
import dispatch2.DispatcherProvider as ProviderContext
import support.ticket.CustomerSupportFetcher as WelnoNoGetCategoryUseCase
import support.ticket.SupportDataSources as WelnoNoGetFieldsUseCase
import support.ticket.SupportFetchRouter as WelnoNoGetSubCategoriesUseCase
import support.ticket.WelnoNoNewTicketUseCase

object WelnoNoViewModelProvider {
    private val providerContext: ProviderContext by lazy {
        DependencyLocator.get(ProviderContext::class.java, ModuleRegistry.state) as ProviderContext
    }
    private val newTicketUseCase: WelnoNoNewTicketUseCase by lazy {
        DependencyLocator.get(WelnoNoNewTicketUseCase::class.java, ModuleRegistry.state) as WelnoNoNewTicketUseCase
    }
    private val categoryUseCase: WelnoNoGetCategoryUseCase by lazy {
        DependencyLocator.get(WelnoNoGetCategoryUseCase::class.java, ModuleRegistry.state) as WelnoNoGetCategoryUseCase
    }
    private val subCategoriesUseCase: WelnoNoGetSubCategoriesUseCase by lazy {
        DependencyLocator.get(WelnoNoGetSubCategoriesUseCase::class.java, ModuleRegistry.state) as WelnoNoGetSubCategoriesUseCase
    }
    private val fieldsUseCase: WelnoNoGetFieldsUseCase by lazy {
        DependencyLocator.get(WelnoNoGetFieldsUseCase::class.java, ModuleRegistry.state) as WelnoNoGetFieldsUseCase
    }
    var initialized = false
    var viewModel: WelnoNoNewTicketViewModel? = null
    fun getOrCreateViewModel(owner: BaseFragment) : WelnoNoNewTicketViewModel {
        // Only the first call's owner scopes the model. Later calls return the cached instance
        // even for a different fragment, until viewModel is set back to null.
        if (viewModel == null) {
            viewModel = WelnoNoNewTicketViewModel(
                providerContext, newTicketUseCase, categoryUseCase, subCategoriesUseCase, fieldsUseCase
            ).let {
                ViewModelFactory(it)
            }.let {
                ViewModelProvider(owner, it)[WelnoNoNewTicketViewModel::class.java]
            }
        }
        return viewModel!!
    }
}
