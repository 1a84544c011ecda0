/*
 * Copies each sub-KPI field into the model positionally, so the argument order must match the
 * model constructor.
 */
package app.dorderia.entity

import app.evnenor.DordeRiaSubKpisModel

fun DordeRiaSubKpisEntity.toModel(): DordeRiaSubKpisModel {
    return DordeRiaSubKpisModel(
        subTypeName,
        weightPercent,
        achievement,
        goal,
        threshold,
        actualAchievement,
        achievedPercent,
    )
}
