/*
 * Copies every field of the option DTO one-to-one into the domain model, with no conversion.
 */
package app.endroute.dto

import app.endroute.model.EndRouteJustificationOption

fun EndRouteJustificationOptionDto.toModel(): EndRouteJustificationOption = EndRouteJustificationOption(
    id = id,
    key = key,
    description = description,
    extraDescription = extraDescription,
    visible = visible
)
