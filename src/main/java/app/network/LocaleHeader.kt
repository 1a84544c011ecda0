/*
 * Produces a language tag for the first locale in the app's resource configuration.
 */
package app.network

import java.util.Locale

internal class LocaleHeader(private val params: HeaderFactoryParams) {

    /**
     * Falls back to the JVM default locale when the configuration lists none.
     */
    suspend operator fun invoke(): String =

        androidx.core.os.ConfigurationCompat.getLocales(params.dependencies.context.resources.configuration)
            .let { if (it.isEmpty) Locale.getDefault().toLanguageTag() else it[0].toLanguageTag() }
}
