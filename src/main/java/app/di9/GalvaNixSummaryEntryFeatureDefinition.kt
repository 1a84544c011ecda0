package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixSummaryEntryFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object GalvaNixSummaryEntryFeatureDefinition : Lambda<GalvaNixSummaryEntryFeature>(2), Function2<i_2, a_2, GalvaNixSummaryEntryFeature> {
    /**
     * Constructed from the FeatureFlags lookup alone; nothing from params is passed through to the
     * feature.
     */
    override fun invoke(scope: i_2, params: a_2): GalvaNixSummaryEntryFeature =
        GalvaNixSummaryEntryFeature(scope.get<FeatureFlags>())
}
