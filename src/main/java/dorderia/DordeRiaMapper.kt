/*
 * Converts a DordeRiaDto into DordeRiaModel, copying most fields unchanged and mapping every KPI,
 * with its sub-KPIs, through their toModel functions.
 */
package dorderia

import app.evnenor.DordeRiaModel

/**
 * A null updatedBy becomes an empty string and each null other-KPI percentage becomes 0; kpis is
 * non-null and mapped one to one.
 */
fun DordeRiaDto.toModel() = DordeRiaModel(
    documentId = documentId,
    bdrId = bdrId,
    period = period,
    localCurrencySymbol = localCurrencySymbol,
    amountGoal = amountGoal,
    amountAchieved = amountAchieved,
    amountAchievedPercent = amountAchievedPercent,
    vendorId = vendorId,
    updatedAt = updatedAt,
    updatedBy = updatedBy ?: "",
    otherKpiWeightPercent = otherKpiWeightPercent ?: 0f,
    otherKpiAchievedPercent = otherKpiAchievedPercent ?: 0f,
    otherKpiActualAchievedPercent = otherKpiActualAchievedPercent ?: 0f,
    kpis = kpis.map { it.toModel() }
)
