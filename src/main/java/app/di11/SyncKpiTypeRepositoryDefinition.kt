package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.featureflags.FeatureFlags
import app.kpitype2.KpiTypeRepository
import com.priratra.ontap.profile.sync.SyncKpiTypeRepository

/**
 * Bound as SyncRepository under the SyncKpiTypeRepository string in
 * DordeRiaModuleDefinition.
 */
internal val SyncKpiTypeRepositoryDefinition: Function2<Scope, ParametersHolder, SyncKpiTypeRepository> =
    { scope, parametersHolder ->
        SyncKpiTypeRepository(
            scope.get<KpiTypeRepository>(),
            scope.get<FeatureFlags>()
        )
    }
