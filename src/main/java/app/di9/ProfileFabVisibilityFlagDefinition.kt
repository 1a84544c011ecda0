package app.di9

import app.featureflags.FeatureFlags
import profilefab.ProfileFabVisibilityFlag
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ProfileFabVisibilityFlag around the FeatureFlags resolved from the Koin scope on each
 * invoke; the parameters holder plays no part in the result.
 */
object ProfileFabVisibilityFlagDefinition : Lambda<ProfileFabVisibilityFlag>(2), Function2<Scope, ParametersHolder, ProfileFabVisibilityFlag> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileFabVisibilityFlag =
        ProfileFabVisibilityFlag(scope.get<FeatureFlags>())
}
