/*
 * A FlexibleKpi that carries a title, its update time and its list rows as data.
 */
package app.kpi2

import app.kpi.model.FlexibleKpi
import java.time.LocalDateTime

data class SimpleListKpiModel(
    override val title: String,
    override val updatedAt: LocalDateTime,
    val data: SimpleListKpiDataModel,
) : FlexibleKpi
