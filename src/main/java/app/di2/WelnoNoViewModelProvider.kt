package app.di2

import androidx.lifecycle.ViewModelProvider
import app.result2.ViewModelFactory
import app.ticket2.WelnoNoNewTicketViewModel
import com.dranero.android.crs.BaseFragment
import com.google.gson.internal.g_2
import dispatch2.ProviderContext
import support.ticket.WelnoNoGetCategoryUseCase
import support.ticket.WelnoNoGetFieldsUseCase
import support.ticket.WelnoNoGetSubCategoriesUseCase
import support.ticket.WelnoNoNewTicketUseCase

object WelnoNoViewModelProvider {
    /**
     * Each dependency is resolved on first use, not when this object loads.
     */
    private val providerContext: ProviderContext by lazy {
        DependencyLocator.get(ProviderContext::class.java, g_2.e()) as ProviderContext
    }
    private val newTicketUseCase: WelnoNoNewTicketUseCase by lazy {
        DependencyLocator.get(WelnoNoNewTicketUseCase::class.java, g_2.e()) as WelnoNoNewTicketUseCase
    }
    private val categoryUseCase: WelnoNoGetCategoryUseCase by lazy {
        DependencyLocator.get(WelnoNoGetCategoryUseCase::class.java, g_2.e()) as WelnoNoGetCategoryUseCase
    }
    private val subCategoriesUseCase: WelnoNoGetSubCategoriesUseCase by lazy {
        DependencyLocator.get(WelnoNoGetSubCategoriesUseCase::class.java, g_2.e()) as WelnoNoGetSubCategoriesUseCase
    }
    private val fieldsUseCase: WelnoNoGetFieldsUseCase by lazy {
        DependencyLocator.get(WelnoNoGetFieldsUseCase::class.java, g_2.e()) as WelnoNoGetFieldsUseCase
    }
    var initialized = false
    var viewModel: WelnoNoNewTicketViewModel? = null
    /**
     * The first ViewModel is cached in this singleton and returned for every later owner, even a
     * different fragment.
     */
    fun getOrCreateViewModel(owner: BaseFragment) : WelnoNoNewTicketViewModel {
        if (viewModel == null) {
            // The built instance goes to ViewModelFactory; what gets stored is the ViewModel that
            // ViewModelProvider returns, scoped to owner.
            viewModel = WelnoNoNewTicketViewModel(
                providerContext, newTicketUseCase, categoryUseCase, subCategoriesUseCase, fieldsUseCase
            ).let {
                ViewModelFactory(it)
            }.let {
                ViewModelProvider(owner, it)[WelnoNoNewTicketViewModel::class.java]
            }
        }
        // Non-null here because the branch above assigns it when empty.
        return viewModel!!
    }
}
