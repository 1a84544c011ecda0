package finishroute

/** How the visit screen shows its finish-route button, as the route's visits decide it. */
enum class FinishRouteButtonState {
    INVISIBLE,
    FINISHED,
    ENABLED,
    DISABLED,
}
