/*
 * Koin definition that builds the crash-reporting initializer from the scope's Android context,
 * FeatureFlags and SessionState.
 */
package app.di6

import app.featureflags.FeatureFlags
import app.network4.SessionState
import app.startup.CrashlyticsInitializer
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashlyticsInitializerDefinition : Function2<Scope, ParametersHolder,
        CrashlyticsInitializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashlyticsInitializer {
        // Arguments resolve left to right, so a missing FeatureFlags binding fails before
        // SessionState is looked up.
        return CrashlyticsInitializer(scope.androidContext(), scope.get<FeatureFlags>(), scope.get<SessionState>())
    }
}
