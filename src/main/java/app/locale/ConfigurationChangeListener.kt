/*
 * Passes each configuration change to a ConfigurationLocaleUpdater and ignores low-memory
 * callbacks.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigurationChangeListener(val callback: ConfigurationLocaleUpdater) : ComponentCallbacks {
        override fun onLowMemory() = Unit
        override fun onConfigurationChanged(newConfig: Configuration) {
            callback(newConfig)
        }
    }
