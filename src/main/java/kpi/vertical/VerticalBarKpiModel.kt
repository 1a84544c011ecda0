/*
 * FlexibleKpi with title and update time, carrying vertical-bar data as its payload.
 */
package kpi.vertical

import app.kpi.model.FlexibleKpi

import java.time.LocalDateTime

data class VerticalBarKpiModel(
    override val title: String,
    override val updatedAt: LocalDateTime,
    val data: VerticalBarKpiDataModel,
) : FlexibleKpi
