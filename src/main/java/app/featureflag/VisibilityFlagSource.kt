package app.featureflag

/**
 * Which of the seven POC details cards show. The details screen adds them in this order: orders,
 * task history, requests, rewards, feed, financials, metrics and KPIs.
 */
interface VisibilityFlagSource {
    fun isFirstCardVisible(): Boolean
    fun isSecondCardVisible(): Boolean
    fun isThirdCardVisible(): Boolean
    fun isFourthCardVisible(): Boolean
    fun isFifthCardVisible(): Boolean
    fun isSixthCardVisible(): Boolean
    fun isSeventhCardVisible(): Boolean

    fun showOrders(): Boolean = isFirstCardVisible()
    fun showTaskHistory(): Boolean = isSecondCardVisible()
    fun showRequests(): Boolean = isThirdCardVisible()
    fun showRewards(): Boolean = isFourthCardVisible()
    fun showFeed(): Boolean = isFifthCardVisible()
    fun showFinancials(): Boolean = isSixthCardVisible()
    fun showMetricsAndKpis(): Boolean = isSeventhCardVisible()
}
