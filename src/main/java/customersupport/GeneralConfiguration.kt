package customersupport

import java.util.Locale

/**
 * Holds a single locale with no default, so callers must supply one.
 */
data class GeneralConfiguration(
    val locale: Locale,
)
