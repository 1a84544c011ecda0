/*
 * Decides whether to show the morning overview for a date key from its stored viewed date and the
 * last sync date.
 */
package app.offline.usecase

import app.device.JsonDateStore
import java.time.LocalDate

class ShouldShowMorningOverviewUseCase(private val loader: ViewedDatesLoader, private val lastSyncDateTimeUseCase: LastSyncDateProvider) : MorningOverviewViewedCheck {
    override suspend operator fun invoke(dateKey: String): Boolean {
        val contains = loadMorningOverviewViewedDate(dateKey)
        // True when no sync date exists; otherwise true only if the last sync happened today.
        val shouldShowFromApiDate = lastSyncDateTimeUseCase.invoke()?.toLocalDate()?.isEqual(LocalDate.now())?: true
        // Shown if this key was never viewed, or if it was viewed before today and the sync check
        // passes.
        return contains == null || (contains.isBefore(LocalDate.now()) && shouldShowFromApiDate)
    }

    suspend fun loadMorningOverviewViewedDate(dateKey: String): LocalDate? {
        val map = (loader.invoke() as HashMap<String, String>?)
        return JsonDateStore.findDateFor(dateKey, map )
    }
}
