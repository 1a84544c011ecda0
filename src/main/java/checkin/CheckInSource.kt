package checkin

/**
 * The screen that a check-in was started from, sent with the check-in's analytics as its
 * screen name.
 */
enum class CheckInSource(private val screenName: String) {
    VISIT_LIST("Visit List"),
    VISIT_MAP("Visit Map"),
    POC_DETAILS("POC PROFILE");

    fun toScreenName(): String = screenName
}
