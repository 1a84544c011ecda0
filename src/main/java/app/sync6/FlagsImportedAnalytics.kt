/*
 * Contract for reporting a flags-imported event with the weekday, the total visits and the visits
 * with red flags.
 */
package app.sync6

interface FlagsImportedAnalytics {

    fun trackFlagsImported(weekDay: String, totalVisits: Int, visitsWithRedFlags: Int)
}
