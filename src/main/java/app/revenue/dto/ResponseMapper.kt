/*
 * Builds the chart model for an account, giving each category the revenue entries stored under its
 * id, or none if absent.
 */
package app.revenue.dto

import revenue.RevenueChartModel

fun ResponseDto.toModel(accountId: String): RevenueChartModel =
		RevenueChartModel(accountId, this.accountData.eligible, this.accountData.features.graph.categories.map { it.toModel(this.revenueGraph[it.id]) })
