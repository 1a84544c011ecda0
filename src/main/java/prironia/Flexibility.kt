/*
 * Internal enum of three constants, with no other members or behavior.
 */
package prironia

internal enum class Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE,
}
