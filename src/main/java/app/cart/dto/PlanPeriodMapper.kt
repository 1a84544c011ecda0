/*
 * Builds a ComboLimitModel, converting the daily and monthly limits only when they are present and
 * otherwise leaving them null.
 */
package app.cart.dto

import app.cart.model.ComboLimitModel

internal fun PlanPeriodDto.toModel() = ComboLimitModel(
	daily = daily?.toModel(),
	monthly = monthly?.toModel(),
)
