/*
 * On a configuration change, records the new locale as the manager's current locale, then applies
 * it to the application and saves it if the store is enabled, or otherwise applies the stored
 * locale.
 */
package app.locale

import android.app.Application
import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat

internal class ConfigurationLocaleUpdater(
    private val manager: LocaleManager,
    private val application: Application
) : (Configuration) -> Unit {
    override fun invoke(configuration: Configuration) {
        // Only the first, highest-priority locale is used; for example, a list of fr-FR, en-US
        // yields fr-FR.
        val locale = ConfigurationCompat.getLocales(configuration).get(0)
        // Updated even when the store is disabled, so LocaleManager.getLocale follows the system
        // setting while the stored locale is applied.
        manager.currentLocale = locale

        // When the store is enabled, save and apply the locale of the new configuration;
        // otherwise reapply the stored locale.
        if (manager.localeStore.isEnabled()) {
            val currentLocale = manager.currentLocale
            manager.localeStore.setLocale(currentLocale)
            manager.localeUtils.applyLocale(application, locale)
            with(application.applicationContext) {
                // Skipped when the application is its own application context, to avoid applying
                // the locale twice.
                if (application != this) {
                    manager.localeUtils.applyLocale(this, locale)
                }
            }
        } else {
            val currentLocal = manager.localeStore.getLocale()
            manager.localeUtils.applyLocale(application, currentLocal)
            with(application.applicationContext) {
                if (application != this) {
                    manager.localeUtils.applyLocale(this, currentLocal)
                }
            }
        }
    }
}
