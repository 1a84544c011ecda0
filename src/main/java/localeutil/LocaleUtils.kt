package localeutil

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies a locale to a context: it becomes the default locale and the locale of the context's
 * resources.
 */
class LocaleUtils {

    fun applyLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
