/*
 * Converts a KPI entry into DordeRiaKpisModel, mapping each sub-KPI through its own toModel.
 */
package dorderia

import app.evnenor.DordeRiaKpisModel

/**
 * A null subKpis becomes an empty list, while threshold is passed on still nullable.
 */
fun DordeRiaKpisDto.toModel() = DordeRiaKpisModel(
    typeName = typeName,
    subKpis = subKpis?.map {
        it.toModel()
    }?.toMutableList() ?: emptyList(),
    weightPercent = weightPercent,
    achievement = achievement,
    goal = goal,
    threshold = threshold,
    actualAchievement = actualAchievement,
    achievedPercent = achievedPercent
)
