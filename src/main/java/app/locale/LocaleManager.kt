/*
 * Holds the locale store and locale utilities shared by the appliers, plus a current locale that
 * starts as the default locale read when the class loads.
 */
package app.locale

import android.annotation.SuppressLint
import app.locale2.AppLocaleStoreImpl
import app.locale2.LocaleSettings
import localeutil.LocaleUtils
import java.util.Locale

class LocaleManager(
    appLocaleStore: AppLocaleStoreImpl,
    localeUtils: LocaleUtils
) {

    val localeStore: LocaleSettings = appLocaleStore
    val localeUtils: LocaleUtils = localeUtils

    var currentLocale: Locale = systemLocale
        set(value) {
            field = value
        }

    companion object {
        @SuppressLint("ConstantLocale")
        internal val systemLocale: Locale = Locale.getDefault()
        /**
         * While null, getLocale falls back to systemLocale.
         */
        internal var instance: LocaleManager? = null

        /**
         * The app's current locale: the set-up manager's, else the locale read at class load.
         */
        @JvmStatic
        fun getLocale(): Locale = instance?.currentLocale ?: systemLocale
    }
}
