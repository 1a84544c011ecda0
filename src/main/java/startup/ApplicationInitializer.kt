package startup

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import app.locale.ConfigurationLocaleUpdater
import app.locale.LocaleManager
import app.locale2.AppLocaleStoreImpl
import localeutil.LocaleUtils
import java.util.Locale

/**
 * Sets up the app's LocaleManager, which the customer support screens read their locale from.
 * Only the first call builds it: the given locale is applied to the application, and later
 * configuration changes go through ConfigurationLocaleUpdater.
 */
object ApplicationInitializer {

    @JvmStatic
    fun initialize(application: Application, locale: Locale) {
        if (LocaleManager.instance != null) return
        val manager = LocaleManager(AppLocaleStoreImpl(application), LocaleUtils())
        manager.currentLocale = locale
        manager.localeUtils.applyLocale(application, locale)
        LocaleManager.instance = manager
        val updater = ConfigurationLocaleUpdater(manager, application)
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) = updater(newConfig)

            override fun onLowMemory() {}
        })
    }
}
