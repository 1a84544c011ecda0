/*
 * Holds one period's amount goal and achievement, update details, optional other-KPI percentages
 * and nested KPI entries, which toModel turns into DordeRiaModel.
 */
package dorderia

data class DordeRiaDto(
    val documentId: String,
    val bdrId: String,
    val period: String,
    val localCurrencySymbol: String,
    val amountGoal: Float,
    val amountAchieved: Float,
    val amountAchievedPercent: Float,
    val vendorId: String,
    val updatedAt: String,
    val updatedBy: String?,
    val otherKpiWeightPercent: Float?,
    val otherKpiAchievedPercent: Float?,
    val otherKpiActualAchievedPercent: Float?,
    val kpis: List<DordeRiaKpisDto>
)
