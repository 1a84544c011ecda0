/*
 * Contract for checking whether the morning overview was already viewed on a date.
 */
package app.offline.usecase

interface MorningOverviewViewedCheck {
    suspend operator fun invoke(date: String): Boolean
}
