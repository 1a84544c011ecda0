/*
 * Creates a LeakCanaryBinder from the Subscriber and FeatureFlags provided by Koin. It lists both
 * KoinInitializer and FeatureFlagsInitializer, so both have run before create is called.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import binders.LeakCanaryBinder
import app.segment.Subscriber
import app.featureflags.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LeakCanaryInitializer : Initializer<LeakCanaryBinder>, KoinComponent {

    private val configLazy by inject<FeatureFlags>()
    /**
     * Resolved lazily on its first read in create, like configLazy. Note that the Subscriber is
     * passed to the binder first.
     */
    private val watcherLazy by inject<Subscriber>()

    override fun create(context: Context): LeakCanaryBinder {
        return LeakCanaryBinder(watcherLazy, configLazy)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinInitializer::class.java,
            FeatureFlagsInitializer::class.java
        )
    }
}
