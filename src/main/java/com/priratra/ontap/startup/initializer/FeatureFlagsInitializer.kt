/*
 * Creates a FeatureFlagsBinder around the FeatureFlags provided by Koin during startup. It runs
 * after LoggerInitializer and, through it, KoinInitializer.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import app.featureflags.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.startup.FeatureFlagsBinder

internal class FeatureFlagsInitializer : Initializer<FeatureFlagsBinder>, KoinComponent {

    private val configLazy by inject<FeatureFlags>()

    override fun create(context: Context): FeatureFlagsBinder {
        return FeatureFlagsBinder(configLazy)
    }

    /**
     * The Auth, LeakCanary and SharedPreferences initializers depend on this one, so it runs
     * before each of them.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            LoggerInitializer::class.java
        )
    }
}
