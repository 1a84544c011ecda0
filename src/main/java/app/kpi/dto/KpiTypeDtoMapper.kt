/*
 * Copies a KPI type DTO field by field into the dashboard KpiTypeModel.
 */
package app.kpi.dto

import dashboard.KpiTypeModel

fun KpiTypeDto.toModel(): KpiTypeModel{

    return KpiTypeModel(
        id = id,
        name = name,
        order = order,
    )
}
