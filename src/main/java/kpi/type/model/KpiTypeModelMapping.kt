/*
 * Converts a KPI type model into its entity, converting each subtype too.
 */
package kpi.type.model

import app.kpi.entity.KpiTypeEntity

fun KpiTypeModel.toEntity(): KpiTypeEntity {
    // A null subtype list stays null, while an empty list maps to an empty list.
    return KpiTypeEntity(
        id = id,
        name = name,
        subType = subType?.map { it.toEntity() },
        unitOfMeasure = unitOfMeasure,
        vendorId = vendorId
    )
}
