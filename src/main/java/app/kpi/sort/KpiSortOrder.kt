/*
 * Lists four KPI sort orders: delivery or placement date, closest or farthest first.
 */
package app.kpi.sort

enum class KpiSortOrder {
    DELIVERY_DATE_CLOSEST,
    DELIVERY_DATE_FARTHEST,
    PLACEMENT_DATE_CLOSEST,
    PLACEMENT_DATE_FARTHEST,
}
