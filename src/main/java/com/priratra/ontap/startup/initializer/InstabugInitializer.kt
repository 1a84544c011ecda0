/*
 * Wraps the InstabugManager provided by Koin in an InstabugBinder at startup. It waits for
 * SharedPreferencesInitializer, whose chain runs the FeatureFlags, Logger and Koin initializers
 * first.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import instabug.InstabugManager
import instabugsetup.InstabugBinder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class InstabugInitializer : Initializer<InstabugBinder>, KoinComponent {

    private val serviceLazy by inject<InstabugManager>()

    /**
     * The context is not used; only the injected manager is passed on.
     */
    override fun create(context: Context): InstabugBinder {
        return InstabugBinder(serviceLazy)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            SharedPreferencesInitializer::class.java
        )
    }
}
