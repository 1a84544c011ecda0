package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.AccordionTitleProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object AccordionTitleProviderDefinition : Lambda<AccordionTitleProvider>(2), Function2<i_2, a_2, AccordionTitleProvider> {
    /**
     * Each invocation constructs its own AccordionTitleProvider; the params argument stays unread.
     */
    override fun invoke(scope: i_2, params: a_2): AccordionTitleProvider =
        AccordionTitleProvider(scope.get<FeatureFlags>())
}
