/*
 * Converts a DordeRiaEntity and its nested KPIs into the model type.
 */
package app.dorderia.entity

import app.evnenor.DordeRiaModel

fun DordeRiaEntity.toModel(): DordeRiaModel {
    // Positional arguments must follow the model constructor's order, since swapped values of the
    // same type would still compile.
    return DordeRiaModel(
        documentId,
        bdrId,
        period,
        localCurrencySymbol,
        amountGoal,
        amountAchieved,
        amountAchievedPercent,
        vendorId,
        updatedAt,
        updatedBy,
        otherKpiWeightPercent,
        otherKpiAchievedPercent,
        otherKpiActualAchievedPercent,
        kpis.map { it.toModel() },
    )
}
