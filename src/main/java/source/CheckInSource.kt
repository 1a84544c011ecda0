package source

/**
 * The screen a check-in was started from; it travels in the check-in screen's arguments and is
 * reported to analytics by its screen name.
 */
enum class CheckInSource(private val screenName: String) {
    VISIT_LIST("VisitListFragment"),
    VISIT_MAP("MapFragment"),
    POC_DETAILS("PocDetailsActivity");

    fun toScreenName(): String = screenName
}
