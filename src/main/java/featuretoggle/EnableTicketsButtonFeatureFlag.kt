package featuretoggle

/**
 * Which of the request screen's buttons may show: opening a new request and the request history.
 */
interface EnableTicketsButtonFeatureFlag {
    fun canOpenRequest(): Boolean

    fun canViewHistory(): Boolean
}
