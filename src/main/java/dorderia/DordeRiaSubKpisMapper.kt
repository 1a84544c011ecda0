/*
 * Converts a sub-KPI entry into DordeRiaSubKpisModel, copying each field unchanged except
 * threshold, where null becomes 0.
 */
package dorderia

import app.evnenor.DordeRiaSubKpisModel

fun DordeRiaSubKpisDto.toModel() = DordeRiaSubKpisModel(
    subTypeName = subTypeName,
    weightPercent = weightPercent,
    achievement = achievement,
    goal = goal,
    threshold = threshold ?: 0F,
    actualAchievement = actualAchievement,
    achievedPercent = achievedPercent
)
