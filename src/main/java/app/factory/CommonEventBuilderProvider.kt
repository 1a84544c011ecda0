package app.factory

import app.factory2.EventBuilder

/**
 * Hands the trackers of common events (such as button clicks) a fresh [EventBuilder].
 */
class CommonEventBuilderProvider {
    fun buttonClicked() = EventBuilder()
}
