package helpers

/**
 * Casts without a check, for lists filtered by type whose element type the compiler can't see; a
 * wrong element type fails only where the element is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(value: Any?): T = value as T
