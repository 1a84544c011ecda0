/*
 * Contract for three performance-screen analytics events; one carries a KPI name and value.
 */
package app.analytics3

interface PerformanceEventTracker {
     fun trackReturnToPreviousScreen()
     fun trackVisitListViewed()
     fun trackMonthToDatePerformanceViewed(kpiName:String,kpiValue:String)
}
