/*
 * Records the end-route justification state in sync preferences: finished when justified, ongoing
 * otherwise.
 */
package app.offline.usecase

import app.prefs4.SyncPreferences

class JustificationEndSetter(private val commonRepository: SyncPreferences) :
    SetEndRouteOngoingFlagStatusUseCase {
    override operator fun invoke(isJustified: Boolean) {
        if (isJustified) {
            commonRepository.setEndRouteJustificationFinished()
        } else {
            commonRepository.setEndRouteJustificationOngoing()
        }
    }
}
