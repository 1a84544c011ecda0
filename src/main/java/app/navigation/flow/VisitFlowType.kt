/*
 * Lists the two visit flow kinds, VISIT_JUSTIFICATION and END_ROUTE.
 */
package app.navigation.flow

enum class VisitFlowType {
    VISIT_JUSTIFICATION,
    END_ROUTE,
}
