package app.ui2

/** This text with everything but its digits taken out. */
fun String.digitsOnly(): String = replace(Regex("[^0-9]"), "")

/** This text back to front when [reverse] is set, else as it is. */
fun String.reversedIf(reverse: Boolean): String = if (reverse) reversed() else this
