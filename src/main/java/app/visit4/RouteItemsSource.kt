/*
 * Suspending source of end-route justification options, fetched by calling invoke.
 */
package app.visit4

import app.endroute.model.EndRouteJustificationOption

interface RouteItemsSource {
    suspend fun invoke(): List<EndRouteJustificationOption>
}
