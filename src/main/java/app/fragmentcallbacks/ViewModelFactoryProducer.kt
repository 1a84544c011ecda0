package app.fragmentcallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ixlavik.IxlaVikViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope

/**
 * The feed screen's view model factory: Koin builds the IxlaVikViewModel from the fragment's scope.
 * The owner only supplies the store (ViewModelStoreProvider), so the factory doesn't read it.
 */
class ViewModelFactoryProducer(
    @Suppress("UNUSED_PARAMETER") ownerProducer: () -> Fragment,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = KoinViewModelFactory(IxlaVikViewModel::class, scope)
}
