// Stand-in for the Zendesk messaging SDK's default link handler (not served by any registry); the
// tree's copy names it app.support2.SupportHelper. It is the listener that a screen has until it
// sets its own, and it has no context to open a link with, so it only logs the link.
package app.support2

import app.dispatchers.ResultListener
import app.messaging.MessageType
import logging2.ChatLogger

object SupportHelper : ResultListener {
    val instance: ResultListener
        get() = this

    override fun onResult(result: String, type: MessageType) {
        ChatLogger.v("No handler set for the $type link $result")
    }
}
