/*
 * Creates a CrashlyticsInitializer from the context, the FeatureFlags and the SessionState. Both
 * values are resolved from Koin once KoinInitializer has run.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import app.featureflags.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.network4.SessionState
import app.startup.CrashlyticsInitializer

internal class FirebaseInitializer : Initializer<CrashlyticsInitializer>, KoinComponent {

    /**
     * Both injected fields are lazy and are resolved when create reads them, after the declared
     * dependency has completed.
     */
    private val serviceLazy by inject<SessionState>()
    private val configLazy by inject<FeatureFlags>()

    override fun create(context: Context): CrashlyticsInitializer {
        return CrashlyticsInitializer(context, configLazy, serviceLazy)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinInitializer::class.java
        )
    }
}
