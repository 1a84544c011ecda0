/*
 * Names the two finish-route step kinds, each carrying the string that trackRouteStepCompleted
 * puts as step_type.
 */
package app.analytics.events2

enum class RouteStepType(val type: String) {
    JUSTIFICATION("Justification"),
    CONFIRMATION("Confirmation");
}
