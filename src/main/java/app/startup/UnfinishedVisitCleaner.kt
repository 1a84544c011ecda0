package app.startup

import app.visit4.Callback

class UnfinishedVisitCleaner(
    private val clearUnfinishedVisitJustificationsUseCase: Callback,
) {

    /** MainActivity runs it again on each creation. */
    val clearAction get() = clearUnfinishedVisitJustificationsUseCase

    /**
     * This runs on every construction, without checking any ongoing-justification flag.
     */
    init {
        clearUnfinishedVisitJustificationsUseCase()
    }
}
