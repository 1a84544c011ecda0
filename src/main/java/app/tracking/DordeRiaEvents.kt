package app.tracking

/**
 * Analytics of the variable compensation screen; each event carries the currency code and the
 * period shown.
 */
interface DordeRiaEvents {
    fun trackCurrentMonthClicked(currencyCode: String, period: String)

    fun trackPreviousMonthClicked(currencyCode: String, period: String)

    fun trackScreenScrolled(currencyCode: String, period: String)

    fun trackShowedMore(currencyCode: String, period: String)

    /** The screen was opened from the profile's variable compensation pillar. */
    fun trackDordeRiaOpened(userName: String)
}
