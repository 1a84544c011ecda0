package app.startup

import app.prefs4.SyncPreferences
import app.offline.usecase.SetEndRouteOngoingFlagStatusUseCase

class RouteJustificationRestorer(
    private val commonRepository: SyncPreferences,
    private val setEndRouteOngoingFlagStatusUseCase: SetEndRouteOngoingFlagStatusUseCase,
) {
    init {
        // This runs on construction. The flag is only ever set to true here, and it is left
        // unchanged when no route justification is ongoing.
        if (commonRepository.isEndRouteJustificationOngoing()) {
            setEndRouteOngoingFlagStatusUseCase(true)
        }
    }
}
