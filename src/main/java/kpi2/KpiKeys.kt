/*
 * Single key set handed to the KPI preferences store.
 */
package kpi2

object  KpiKeys{
    val keys = setOf("KEY_LAST_UPDATED_DATE_PERFORMANCE")



}
