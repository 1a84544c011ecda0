/*
 * Resolves IxlaVikViewModel through Koin against the fragment that ownerProducer returns, within
 * the given scope.
 */
package app.fragmentcallbacks

import androidx.fragment.app.Fragment
import ixlavik.IxlaVikViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

class ViewModelProvider(
    private val ownerProducer: () -> Fragment,
    private val scope: Scope
) : () -> IxlaVikViewModel {
    /**
     * ownerProducer is called on every invoke; its ViewModelStore and default creation extras are
     * passed with no qualifier, key or parameters, so calls against the same store get the view
     * model already kept there.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IxlaVikViewModel = ownerProducer().let { owner ->
        resolveViewModel(IxlaVikViewModel::class, owner.viewModelStore, null, owner.defaultViewModelCreationExtras, null, scope)
    }
}
