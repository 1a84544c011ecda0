/*
 * Callback that stores the flag in sync preferences: finished when the result is true, ongoing
 * when false.
 */
package app.offline.usecase

import app.prefs4.SyncPreferences

class MelreRioSetter(private val commonRepository: SyncPreferences) : BooleanCallback {
    override fun onResult(isFinished: Boolean) {
        if (isFinished) {
            commonRepository.setMelreRioFinished()
        } else {
            commonRepository.setMelreRioOngoing()
        }
    }
}
