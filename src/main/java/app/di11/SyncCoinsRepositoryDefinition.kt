package app.di11

import coins.CoinsRepository
import com.priratra.ontap.profile.sync.coins.SyncCoinsRepository

/**
 * Bound in CoinsModuleDefinition as SyncRepository under the SyncCoinsRepository string.
 */
internal val SyncCoinsRepositoryDefinition: Function2<qm0.i_2, nm0.a_2, SyncCoinsRepository> =
    { scope, parametersHolder ->
        SyncCoinsRepository(
            scope.a(null, CoinsRepository::class, null)
        )
    }
