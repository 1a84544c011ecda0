/*
 * Builds the FeatureSignInManager at app startup from the FeatureFlags provided by Koin.
 * androidx.startup runs FeatureFlagsInitializer first, and its own chain runs LoggerInitializer
 * and KoinInitializer before it.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import auth.FeatureSignInManager
import app.featureflags.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AuthInitializer : Initializer<FeatureSignInManager>, KoinComponent {

    /**
     * Lazy Koin lookup, resolved on its first read inside create.
     */
    private val configLazy by inject<FeatureFlags>()

    override fun create(context: Context): FeatureSignInManager {
        return FeatureSignInManager(configLazy)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FeatureFlagsInitializer::class.java
        )
    }
}
