package app.search

/**
 * Whether the two strings are the same, ignoring case.
 */
fun String.stringMatches(other: String): Boolean = equals(other, ignoreCase = true)
