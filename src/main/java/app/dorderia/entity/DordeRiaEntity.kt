/*
 * Immutable record of one document's amount goal and achievement for a period, plus other-KPI
 * percentages, update fields and its nested KPI entries.
 */
package app.dorderia.entity

data class DordeRiaEntity(
    val documentId: String,
    val bdrId: String,
    val period: String,
    val localCurrencySymbol: String,
    val amountGoal: Float,
    val amountAchieved: Float,
    val amountAchievedPercent: Float,
    val vendorId: String,
    val updatedAt: String,
    val updatedBy: String,
    val otherKpiWeightPercent: Float,
    val otherKpiAchievedPercent: Float,
    val otherKpiActualAchievedPercent: Float,
    val kpis: List<DordeRiaKpisEntity>,
)
