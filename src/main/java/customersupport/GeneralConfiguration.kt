package customersupport

import java.util.Locale

/**
 * Holds a single locale with no default, so callers must supply one. The user agent the support
 * web pages load with is empty unless given, which leaves the WebView's own.
 */
data class GeneralConfiguration(
    val locale: Locale,
    val userAgent: String = "",
)
