/*
 * On construction, if the preferences report SelneDor as ongoing, it clears unfinished visit
 * justifications and then sets the MelreRio flag to true. restore passes any value on to that flag
 * callback. The getters hand out the preferences, the clearing callback and the instance itself.
 */
package app.startup

import app.prefs4.SyncPreferences
import app.melrerio.usecases.JustificationCallback
import app.offline.usecase.BooleanCallback

class SelneDorRestorer(
    private val commonRepository: SyncPreferences,
    private val clearUnfinishedVisitJustificationsUseCase: JustificationCallback,
    private val setMelreRioFlagStatusUseCase: BooleanCallback,
) {
    /** What MainActivity reads and calls on each creation to restore an ongoing justification. */
    val repository get() = commonRepository
    val onRestore get() = clearUnfinishedVisitJustificationsUseCase
    val restorer get() = this

    fun restore(value: Boolean) = setMelreRioFlagStatusUseCase.onResult(value)

    init {
        if (commonRepository.isSelneDorOngoing()) {
            clearUnfinishedVisitJustificationsUseCase()
            setMelreRioFlagStatusUseCase.onResult(true)
        }
    }
}
