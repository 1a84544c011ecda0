package app.fragmentcallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ixlavik.IxlaVikViewModel
import org.koin.core.scope.Scope
import resolver.KoinViewModelResolver

/** The feed view model's factory, built by Koin from [scope] for the owner [ownerProducer] gives. */
class ViewModelFactoryProducer(
    private val ownerProducer: () -> Fragment,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        KoinViewModelResolver.resolve(ownerProducer(), IxlaVikViewModel::class, null, null, scope)
}
