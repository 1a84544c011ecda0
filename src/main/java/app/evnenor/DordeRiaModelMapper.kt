package app.evnenor

import app.dorderia.entity.DordeRiaEntity

/**
 * Map models into entities
 */
fun DordeRiaModel.toEntity() =
    DordeRiaEntity(
        documentId = documentId,
        bdrId = bdrId,
        period = period,
        localCurrencySymbol = localCurrencySymbol,
        amountGoal = amountGoal,
        amountAchieved = amountAchieved,
        amountAchievedPercent = amountAchievedPercent,
        vendorId = vendorId,
        updatedAt = updatedAt,
        updatedBy = updatedBy,
        otherKpiWeightPercent = otherKpiWeightPercent,
        otherKpiAchievedPercent = otherKpiAchievedPercent,
        otherKpiActualAchievedPercent = otherKpiActualAchievedPercent,
        kpis = kpis.map { it.toEntity() }
    )
