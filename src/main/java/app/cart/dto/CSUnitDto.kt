/*
 * Wraps one non-null float value, shaped the same as CSBrowseDto.
 */
package app.cart.dto

data class CSUnitDto(
    val value: Float,
)
