package app.di9

import app.featureflags.FeatureFlags
import profilefab.ProfileFabVisibilityFlag
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object ProfileFabVisibilityFlagDefinition : Lambda<ProfileFabVisibilityFlag>(2), Function2<i_2, a_2, ProfileFabVisibilityFlag> {
    /**
     * Ignores params; each call builds a new flag around the FeatureFlags looked up by class.
     */
    override fun invoke(scope: i_2, params: a_2): ProfileFabVisibilityFlag =
        ProfileFabVisibilityFlag(scope.get<FeatureFlags>())
}
