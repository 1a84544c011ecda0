package app.endroute.model

import app.endroute.justification.EndRouteJustificationOptionEntity

/**
 * A reason the rep can give for finishing the route with visits left open, as the backend lists it.
 */
data class EndRouteJustificationOption(
    val id: String,
    val key: String,
    val description: String,
    val extraDescription: String?,
    val visible: Boolean,
)

fun EndRouteJustificationOption.toEntity() = EndRouteJustificationOptionEntity(
    id = id,
    key = key,
    description = description,
    extraDescription = extraDescription,
    visible = visible,
)
