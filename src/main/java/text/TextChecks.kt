package text

/** True when the string holds something besides whitespace. */
fun String?.hasText(): Boolean = !isNullOrBlank()
