/*
 * Copies a sub-type entity field by field into the kpi.type.model SubTypeModel.
 */
package app.kpi.entity

import kpi.type.model.SubTypeModel

fun SubTypeEntity.toModel(): SubTypeModel {
   return SubTypeModel(
       name = name,
       unitOfMeasure = unitOfMeasure
   )
}
