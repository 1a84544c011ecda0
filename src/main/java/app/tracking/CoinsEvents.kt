package app.tracking

/**
 * Analytics of the coins wallet; each event carries the last sync date as shown.
 */
interface CoinsEvents {
    fun trackCurrentMonthSelected(lastSyncDate: String)

    fun trackPastMonthSelected(lastSyncDate: String)

    /** The power day's explanation sheet was opened. */
    fun trackPowerDayInfoShown(lastSyncDate: String?)

    /** The wallet was opened from the profile's coins pillar. */
    fun trackCoinsWalletOpened(userName: String?)
}
