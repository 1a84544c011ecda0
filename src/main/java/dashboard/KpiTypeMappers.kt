/*
 * Copies a KpiTypeModel's id, name and order into a KpiTypeEntity.
 */
package dashboard

import kpi.KpiTypeEntity

fun KpiTypeModel.toEntity(): KpiTypeEntity {
    return KpiTypeEntity(
        id,
        name,
        order,
    )
}
