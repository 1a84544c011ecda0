/*
 * Builds a typed copy of a KPI model that carries every field over unchanged and adds kpiType.
 */
package app.evnenor

/**
 * A null kpiType is stored as an empty string, so the result's kpiType is never null.
 */
fun DordeRiaKpisModel.addKpiType(kpiType: String?): DordeRiaKpisWithTypeModel {
    return DordeRiaKpisWithTypeModel(
        typeName = typeName,
        subKpis = subKpis,
        weightPercent = weightPercent,
        achievement = achievement,
        goal = goal,
        threshold = threshold,
        actualAchievement = actualAchievement,
        achievedPercent = achievedPercent,
        kpiType = kpiType ?: ""
    )
}
