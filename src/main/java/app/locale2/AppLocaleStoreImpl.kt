package app.locale2

import android.content.Context
import java.util.Locale

/**
 * Keeps the app's locale, and whether it follows the system's, in shared preferences. Until a
 * locale is set, the default locale is the stored one.
 */
class AppLocaleStoreImpl(context: Context) : LocaleSettings {

    private val preferences = context.getSharedPreferences("app_locale", Context.MODE_PRIVATE)

    // From here on the store follows the system locale.
    override fun start() = preferences.edit().putBoolean(KEY_ENABLED, true).apply()

    override fun getLocale(): Locale =
        preferences.getString(KEY_LOCALE, null)?.let(Locale::forLanguageTag) ?: Locale.getDefault()

    override fun setLocale(locale: Locale) = preferences.edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply()

    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    private companion object {
        const val KEY_LOCALE = "locale"
        const val KEY_ENABLED = "follows_system_locale"
    }
}
