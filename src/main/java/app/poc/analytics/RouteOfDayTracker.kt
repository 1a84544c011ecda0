/*
 * Declares the analytics hook for an add-to-route-of-the-day button click.
 */
package app.poc.analytics

interface RouteOfDayTracker {
    fun onAddToRouteClicked(buttonName: String)
}
