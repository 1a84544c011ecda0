package app.fragmentcallbacks

import androidx.fragment.app.Fragment
import ixlavik.IxlaVikViewModel
import org.koin.core.scope.Scope

/**
 * ownerProducer is called on every invoke, so the owner is read lazily rather than at
 * construction.
 */
class ViewModelProvider(
    private val ownerProducer: () -> Fragment,
    private val scope: Scope
) : () -> IxlaVikViewModel {
    override fun invoke(): IxlaVikViewModel = a2.b_2.c(
        ownerProducer(), IxlaVikViewModel::class, null, null, scope
    )
}
