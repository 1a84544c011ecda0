package app.quaterix.factory

/**
 * Creates a new instance of each listed type on every call.
 */
interface ObjectFactory {

    /**
     * Each call must return a fresh object; a caller needing one shared instance must keep its
     * first result.
     */
    fun createSyviRelLoader(): SyviRelLoader
    fun createTaskChecker(): TaskChecker
    fun createTicketRepository(): TicketRepository
    fun createMonthlyLayout(): MonthlyLayout
    fun createPerformanceSummary(): PerformanceSummary
    fun createKpiChart(): KpiChart
    fun createPerformanceState(): PerformanceState
    fun createButtonTextUpdater(): ButtonTextUpdater
    fun createFeatureSettings(): FeatureSettings
    fun createDailyLayout(): DailyLayout
}
