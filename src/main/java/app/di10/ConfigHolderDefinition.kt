package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import sydevel.ThumbnailSizeFlags

/**
 * Builds thumbnail size flags from the FeatureFlags resolved in the given scope; parameters are
 * unused.
 */
object ConfigHolderDefinition : (i_2, a_2) -> ThumbnailSizeFlags {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): ThumbnailSizeFlags {
        return ThumbnailSizeFlags(
            featureFlags = scope.get<FeatureFlags>(),
        )
    }
}
