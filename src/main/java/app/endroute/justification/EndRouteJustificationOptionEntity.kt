/*
 * Immutable justification option with an id, a key, a description, an optional extra description
 * and a visibility flag, compared by value.
 */
package app.endroute.justification

data class EndRouteJustificationOptionEntity(
    val id: String,
    val key: String,
    val description: String,
    val extraDescription: String?,
    val visible: Boolean,
)
