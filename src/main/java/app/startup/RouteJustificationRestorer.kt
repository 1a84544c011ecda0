package app.startup

import app.prefs4.SyncPreferences
import app.offline.usecase.SetEndRouteOngoingFlagStatusUseCase

class RouteJustificationRestorer(
    private val commonRepository: SyncPreferences,
    private val setEndRouteOngoingFlagStatusUseCase: SetEndRouteOngoingFlagStatusUseCase,
) {
    /** What MainActivity reads and calls on each creation to restore an ongoing justification. */
    val repository get() = commonRepository
    val restorer get() = this

    fun restore(isJustified: Boolean) = setEndRouteOngoingFlagStatusUseCase(isJustified)

    init {
        // This runs on construction. The flag is only ever set to true here, and it is left
        // unchanged when no route justification is ongoing.
        if (commonRepository.isEndRouteJustificationOngoing()) {
            setEndRouteOngoingFlagStatusUseCase(true)
        }
    }
}
