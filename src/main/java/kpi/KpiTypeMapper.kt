/*
 * Copies a KPI type entity field by field into the dashboard model.
 */
package kpi

import dashboard.KpiTypeModel

fun KpiTypeEntity.toModel() = KpiTypeModel(
        id = id,
        name = name,
        order = order
    )
