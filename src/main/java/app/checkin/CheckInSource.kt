package app.checkin

/** The screen a check-in starts from; the check-in button treats the visit list and map alike. */
enum class CheckInSource {
    VISIT_LIST,
    VISIT_MAP,
    POC_DETAILS,
}
