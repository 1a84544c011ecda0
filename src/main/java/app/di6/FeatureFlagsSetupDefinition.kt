/*
 * Koin definition that wraps the Application registered with Koin in a NoopFeatureFlagsSetup;
 * androidApplication() throws if Koin has no Application context.
 */
package app.di6

import app.startup.NoopFeatureFlagsSetup
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureFlagsSetupDefinition : Function2<Scope, ParametersHolder,
        NoopFeatureFlagsSetup> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoopFeatureFlagsSetup {
        return NoopFeatureFlagsSetup(scope.androidApplication())
    }
}
