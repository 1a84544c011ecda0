/*
 * Supplies a RewardsViewModel on demand. Each call asks ownerProducer for the current store owner
 * and gets the view model through ViewModelProvider, so repeated calls for the same owner return
 * the instance already kept in its store. The factory comes from KoinViewModelResolver, given the
 * qualifier, the parameters and Koin's global root scope, so Koin must already be started.
 */
package app.midalin.listeners

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import resolver.KoinViewModelResolver
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class ViewModelFactory(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val parameters: RewardsTrackingParamsProvider,
    private val qualifier: Qualifier?,
) : () -> RewardsViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): RewardsViewModel {
        val owner = ownerProducer()
        return ViewModelProvider(owner, KoinViewModelResolver.resolve(
            owner,
            RewardsViewModel::class,
            qualifier,
            parameters,
            GlobalContext.get().scopeRegistry.rootScope,
        )).get(RewardsViewModel::class.java)
    }
}
