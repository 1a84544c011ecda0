/*
 * Koin definition function producing ThumbnailSizeFlags around the FeatureFlags instance fetched
 * from the given scope; parameters passed at resolution are not read.
 */
package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sydevel.ThumbnailSizeFlags

object ConfigHolderDefinition : (Scope, ParametersHolder) -> ThumbnailSizeFlags {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ThumbnailSizeFlags {
        return ThumbnailSizeFlags(
            featureFlags = scope.get<FeatureFlags>(),
        )
    }
}
