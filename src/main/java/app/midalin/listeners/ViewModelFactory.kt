package app.midalin.listeners

import androidx.lifecycle.ViewModelStoreOwner
import app.di.KoinViewModelResolver
import org.koin.core.qualifier.Qualifier

/**
 * Resolves RewardsViewModel through KoinViewModelResolver. The owner is produced anew on each
 * invoke, not captured at construction.
 */
class ViewModelFactory(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val parameters: RewardsTrackingParamsProvider,
    private val qualifier: Qualifier?,
) : () -> RewardsViewModel {

    override fun invoke(): RewardsViewModel {
        return KoinViewModelResolver.resolveViewModel(
            ownerProducer(),
            RewardsViewModel::class,
            null,
            parameters,
            qualifier,
        )
    }
}
