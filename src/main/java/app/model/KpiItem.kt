/*
 * Common shape for KPI entries: identifier, display name and value as text.
 */
package app.model

interface KpiItem {
    val id: String
    val name: String
    val kpiValue: String
}
