/*
 * Converts a stored justification option entity into the domain model, copying all five fields
 * unchanged, including a null extraDescription.
 */
package app.endroute.justification

import app.endroute.model.EndRouteJustificationOption

fun EndRouteJustificationOptionEntity.toModel() = EndRouteJustificationOption(
    id = id,
    key = key,
    description = description,
    extraDescription = extraDescription,
    visible = visible,
)
