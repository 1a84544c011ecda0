/*
 * Gives each dashboard KPI a string id, an order held as text and an integer view type, and looks
 * up a view type by id.
 */
package app.dashboard

enum class KpiType(val id: String, val order: String, val viewType: Int) {
    TYPE_KPI_TASK("task-history", "0", 5),
    TYPE_KPI_DIGITAL("digital-adoption", "1", 1),
    TYPE_KPI_ENGAGEMENT("engagement", "2", 0),
    TYPE_KPI_RELEVANCE("relevance", "3", 2),
    TYPE_REWARDS("rewards", "4", 6),
    TYPE_KPI_SALES_VOLUME("sales-volume","5", 3),
    TYPE_KPI_COVERAGE("coverage","6", 4);

    companion object {
        fun viewTypeFor(id: String): Int {
            // Scans every constant in turn, so viewTypeFor("rewards") gives 6, while an unmatched
            // id such as "x" gives -1.
            val kpiType = KpiType.values().firstOrNull { it.id == id }
            return kpiType?.viewType ?: -1
        }
    }
}
