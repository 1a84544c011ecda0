package app.dispatchers

import app.helpers.FlowFactory

object StateHolder {
    /**
     * Held on an object, so every caller shares this one flow.
     */
    val sharedFlow = FlowFactory.create(null)
}
