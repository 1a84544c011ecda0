/*
 * Contract for recording that the morning overview was viewed on a date.
 */
package app.offline.usecase

interface MorningOverviewSaver {
    suspend operator fun invoke(date: String)
}
