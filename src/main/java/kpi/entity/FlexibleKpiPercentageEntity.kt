/*
 * Holds a labeled percentage value with a positive flag.
 */
package kpi.entity

data class FlexibleKpiPercentageEntity(
    val label: String,
    val value: Double,
    val positive: Boolean
)
