package app.visit4

import route.EndRouteJustificationOption

interface RouteItemsSource {
    /**
     * Not marked operator, so callers must write invoke() explicitly.
     */
    suspend fun invoke(): List<EndRouteJustificationOption>
}
