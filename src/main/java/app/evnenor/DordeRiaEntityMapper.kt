/*
 * Converts a KPI model into its entity form field by field; the nullable threshold carries over as
 * is.
 */
package app.evnenor

import app.dorderia.entity.DordeRiaKpisEntity

fun DordeRiaKpisModel.toEntity(): DordeRiaKpisEntity {
    // Each sub-KPI goes through its own toEntity, so the nested list keeps its order and size.
    return DordeRiaKpisEntity(
        typeName = typeName,
        subKpis = subKpis.map { it.toEntity() },
        weightPercent = weightPercent,
        achievement = achievement,
        goal = goal,
        threshold = threshold,
        actualAchievement = actualAchievement,
        achievedPercent = achievedPercent
    )
}
