/*
 * Koin factory that builds a GetCategoryMidaLinUseCaseImpl from the scope's
 * CategoryMidaLinRepository, FeatureFlags and ILogger. Parameters are ignored.
 */
package app.di5

import app.featureflags.FeatureFlags
import app.usecase2.GetCategoryMidaLinUseCaseImpl
import com.priratra.ontap.common.log.ILogger
import kpi.repository.CategoryMidaLinRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<CategoryMidaLinRepository>()
        val featureFlags = scope.get<FeatureFlags>()
        val logger = scope.get<ILogger>()
        // All three dependencies must be registered in Koin. They are passed positionally in the
        // order they were resolved.
        return GetCategoryMidaLinUseCaseImpl(
            repository,
            featureFlags,
            logger
        )
    }
}
