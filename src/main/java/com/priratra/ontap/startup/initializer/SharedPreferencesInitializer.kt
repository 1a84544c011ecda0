/*
 * Creates a SharedPreferencesBinder with no arguments at startup, after FeatureFlagsInitializer.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import preferences.SharedPreferencesBinder

internal class SharedPreferencesInitializer : Initializer<SharedPreferencesBinder> {

    override fun create(context: Context): SharedPreferencesBinder {
        return SharedPreferencesBinder()
    }

    /**
     * InstabugInitializer depends on this one, so this runs before the Instabug binder is created.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FeatureFlagsInitializer::class.java
        )
    }
}
