/*
 * Koin definition body that resolves FeatureFlags from the given scope on each invoke and wraps it
 * in a new AccordionTitleProvider, ignoring the parameters holder entirely.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.AccordionTitleProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccordionTitleProviderDefinition : Lambda<AccordionTitleProvider>(2), Function2<Scope, ParametersHolder, AccordionTitleProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccordionTitleProvider =
        AccordionTitleProvider(scope.get<FeatureFlags>())
}
