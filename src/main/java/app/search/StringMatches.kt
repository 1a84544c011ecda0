package app.search

/**
 * Whether a code or name read from the backend names this value, whatever its letter case.
 */
fun String.stringMatches(other: String): Boolean = equals(other, ignoreCase = true)
