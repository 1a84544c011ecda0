/*
 * Implements ObjectFactory by calling each type's constructor directly. The factory keeps no state
 * and caches nothing, so each call hands back a new object that no earlier caller holds.
 */
package app.quaterix.factory

/**
 * Creates every object with its no-argument constructor.
 */
class DefaultObjectFactory : ObjectFactory {
    /**
     * A second call gives a different loader, so a caller that needs to share one must keep the
     * returned instance itself.
     */
    override fun createSyviRelLoader(): SyviRelLoader {
        return SyviRelLoader()
    }
    override fun createTaskChecker(): TaskChecker {
        return TaskChecker()
    }
    override fun createTicketRepository(): TicketRepository {
        return TicketRepository()
    }
    override fun createMonthlyLayout(): MonthlyLayout {
        return MonthlyLayout()
    }
    override fun createPerformanceSummary(): PerformanceSummary {
        return PerformanceSummary()
    }
    override fun createKpiChart(): KpiChart {
        return KpiChart()
    }
    override fun createPerformanceState(): PerformanceState {
        return PerformanceState()
    }
    override fun createButtonTextUpdater(): ButtonTextUpdater {
        return ButtonTextUpdater()
    }
    override fun createFeatureSettings(): FeatureSettings {
        return FeatureSettings()
    }
    override fun createDailyLayout(): DailyLayout {
        return DailyLayout()
    }
}
