/*
 * Feature container that holds the revenue graph settings for an account.
 */
package app.revenue.dto

data class FeaturesDto(
		val graph: GraphDto
)
