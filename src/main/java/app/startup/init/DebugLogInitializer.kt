package app.startup.init

import android.content.Context
import app.chat.di.ConversationComponent
import app.messaging.ContextListener
import logging2.ChatLogger

/**
 * Mirrors VerboseLogInitializer but reads the debug config's tag; the context argument is ignored.
 */
object DebugLogInitializer : ContextListener {

    override fun attach(context: Context) {
        // The logging settings are only read here; nothing is applied.
        val tag = ConversationComponent.debug.config.tag
        val defaultLevel = ChatLogger.defaultLevel
        val level = ChatLogger.LogLevel.VERBOSE
    }

}
