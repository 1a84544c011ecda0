/*
 * Top-level revenue response: account data plus lists of revenue entries keyed by category id.
 */
package app.revenue.dto

data class ResponseDto(
		val accountData: AccountDataDto,
		val revenueGraph: Map<String, List<RevenueGraphDto>>
)
