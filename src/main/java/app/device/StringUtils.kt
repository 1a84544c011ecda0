package app.device

/**
 * Capitalizes the first letter of each space-separated word.
 *
 * "capitalize each word".capitalizeWords() -> "Capitalize Each Word"
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ", transform = CapitalizeFirstLetter)
/**
 * @return the string's hash code limited to its lower 28 bits
 */
fun String.stableHash(): Int {
    // Masking off the top four bits keeps the result non-negative, e.g. -1 becomes 268435455.
    return (this.hashCode() and 0x0fffffff)
}
