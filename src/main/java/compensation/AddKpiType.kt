package compensation

import app.evnenor.DordeRiaKpisModel
import app.evnenor.DordeRiaKpisWithTypeModel

/**
 * The kpi's values, with the unit of measure of its type as kpiType.
 */
fun addKpiType(kpi: DordeRiaKpisModel, kpiType: String) = DordeRiaKpisWithTypeModel(
    kpi.typeName, kpi.subKpis, kpi.weightPercent, kpi.achievement, kpi.goal, kpi.threshold,
    kpi.actualAchievement, kpi.achievedPercent, kpiType,
)
