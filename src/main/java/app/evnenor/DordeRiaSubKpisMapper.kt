package app.evnenor

import app.dorderia.entity.DordeRiaSubKpisEntity

/**
 * Map models into entities
 */
fun DordeRiaSubKpisModel.toEntity() =
    DordeRiaSubKpisEntity(
        subTypeName = subTypeName,
        weightPercent = weightPercent,
        achievement = achievement,
        goal = goal,
        threshold = threshold,
        actualAchievement = actualAchievement,
        achievedPercent = achievedPercent
    )
