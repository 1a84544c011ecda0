package app.di11

import app.featureflags.FeatureFlags
import com.priratra.ontap.profile.sync.SyncDordeRiaRepository
import compensation.DordeRiaUseCase

/**
 * Bound as SyncRepository under the SyncDordeRiaRepository string. Needs
 * DordeRiaUseCase and FeatureFlags from scope.
 */
internal val SyncDordeRiaRepositoryDefinition: Function2<qm0.i_2, nm0.a_2, SyncDordeRiaRepository> =
    { scope, parametersHolder ->
        SyncDordeRiaRepository(
            scope.a(null, DordeRiaUseCase::class, null),
            scope.a(null, FeatureFlags::class, null)
        )
    }
