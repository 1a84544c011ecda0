/*
 * Maps a KPI entity to its model, converting each sub-KPI in list order and passing a null
 * threshold through unchanged.
 */
package app.dorderia.entity

import app.evnenor.DordeRiaKpisModel

fun DordeRiaKpisEntity.toModel(): DordeRiaKpisModel {
    return DordeRiaKpisModel(
        typeName,
        subKpis.map { it.toModel() },
        weightPercent,
        achievement,
        goal,
        threshold,
        actualAchievement,
        achievedPercent,
    )
}
