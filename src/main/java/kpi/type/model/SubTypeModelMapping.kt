/*
 * Copies a subtype's name and unit into an entity; KpiTypeModel.toEntity calls this per subtype.
 */
package kpi.type.model

import app.kpi.entity.SubTypeEntity

fun SubTypeModel.toEntity(): SubTypeEntity {
    return SubTypeEntity(
        name = name,
        unitOfMeasure= unitOfMeasure
    )
}
