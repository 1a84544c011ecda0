/*
 * Shared shape for KPI display models: a title and update time.
 */
package app.kpi.model

import java.time.LocalDateTime

interface FlexibleKpi {
    val title: String
    val updatedAt: LocalDateTime
}
