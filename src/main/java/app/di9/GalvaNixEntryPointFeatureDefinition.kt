package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixEntryPointFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object GalvaNixEntryPointFeatureDefinition : Lambda<GalvaNixEntryPointFeature>(2), Function2<i_2, a_2, GalvaNixEntryPointFeature> {
    /**
     * Only FeatureFlags reaches the constructor; params is ignored, and a new instance comes back
     * from every call.
     */
    override fun invoke(scope: i_2, params: a_2): GalvaNixEntryPointFeature =
        GalvaNixEntryPointFeature(scope.get<FeatureFlags>())
}
