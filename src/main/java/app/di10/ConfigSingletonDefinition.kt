package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import sydevel.TaskFeatureFlags

/**
 * Builds the flags from the FeatureFlags resolved in the given scope; parameters are ignored.
 */
object ConfigSingletonDefinition : (i_2, a_2) -> TaskFeatureFlags {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): TaskFeatureFlags {
        return TaskFeatureFlags(
            featureFlags = scope.get<FeatureFlags>(),
        )
    }
}
