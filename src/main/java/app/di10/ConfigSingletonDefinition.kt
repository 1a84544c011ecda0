/*
 * Builds TaskFeatureFlags for Koin by resolving FeatureFlags from the supplied scope on every
 * invocation; any injection parameters are left unused.
 */
package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sydevel.TaskFeatureFlags

object ConfigSingletonDefinition : (Scope, ParametersHolder) -> TaskFeatureFlags {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): TaskFeatureFlags {
        return TaskFeatureFlags(
            featureFlags = scope.get<FeatureFlags>(),
        )
    }
}
