/*
 * Account-level data, holding an eligibility flag and the feature set with the revenue graph.
 */
package app.revenue.dto

data class AccountDataDto(
		val eligible: Boolean,
		val features: FeaturesDto
)
