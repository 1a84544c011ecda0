/*
 * Carries one end-route justification option, and only extraDescription may be null.
 */
package app.endroute.dto

data class EndRouteJustificationOptionDto(
    val id: String,
    val key: String,
    val description: String,
    val extraDescription: String?,
    val visible: Boolean
)
