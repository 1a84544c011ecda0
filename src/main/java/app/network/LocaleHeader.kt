package app.network

import java.util.Locale

/**
 * Language header value taken from the device's configured locales.
 */
internal class LocaleHeader(private val params: HeaderFactoryParams) {

    suspend operator fun invoke(): String =

        y2.e_2.a(params.dependencies.context.resources.configuration)
            .let { if (it.isEmpty) Locale.getDefault().toLanguageTag() else it[0].toLanguageTag() }
}
