package app.di11

import app.featureflags.FeatureFlags
import app.kpitype2.KpiTypeRepository
import com.priratra.ontap.profile.sync.SyncKpiTypeRepository

/**
 * Bound as SyncRepository under the SyncKpiTypeRepository string in
 * DordeRiaModuleDefinition.
 */
internal val SyncKpiTypeRepositoryDefinition: Function2<qm0.i_2, nm0.a_2, SyncKpiTypeRepository> =
    { scope, parametersHolder ->
        SyncKpiTypeRepository(
            scope.a(null, KpiTypeRepository::class, null),
            scope.a(null, FeatureFlags::class, null)
        )
    }
