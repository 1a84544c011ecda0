/*
 * Holds nullable daily and monthly combo limits, also usable as PlanPeriodDto.
 */
package app.cart.dto

data class ComboLimitDto(
    val daily: ComboLimitItem?,
    val monthly: ComboLimitItem?
)

typealias PlanPeriodDto = ComboLimitDto
