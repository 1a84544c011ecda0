/*
 * Converts a KPI type entity into its model; a null sub-type list stays null, and an empty list
 * maps to an empty list.
 */
package app.kpi.entity

import kpi.type.model.KpiTypeModel

fun KpiTypeEntity.toModel(): KpiTypeModel {
    return KpiTypeModel(
        id = id,
        name = name,
        subType = subType?.map { it.toModel() },
        unitOfMeasure = unitOfMeasure,
        vendorId = vendorId
    )
}
