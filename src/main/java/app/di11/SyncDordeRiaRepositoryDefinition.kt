package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.featureflags.FeatureFlags
import com.priratra.ontap.profile.sync.SyncDordeRiaRepository
import compensation.DordeRiaUseCase

/**
 * Bound as SyncRepository under the SyncDordeRiaRepository string. Needs
 * DordeRiaUseCase and FeatureFlags from scope.
 */
internal val SyncDordeRiaRepositoryDefinition: Function2<Scope, ParametersHolder, SyncDordeRiaRepository> =
    { scope, parametersHolder ->
        SyncDordeRiaRepository(
            scope.get<DordeRiaUseCase>(),
            scope.get<FeatureFlags>()
        )
    }
