/*
 * Holds a single non-null float value as a data class.
 */
package app.cart.dto

data class CSBrowseDto(
    val value: Float,
)
