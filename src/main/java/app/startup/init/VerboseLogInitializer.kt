package app.startup.init

import android.content.Context
import app.chat.di.ConversationComponent
import app.messaging.ContextListener
import logging2.ChatLogger

/**
 * Stateless singleton; attach ignores its context argument, so repeated calls behave the same.
 */
object VerboseLogInitializer: ContextListener {

    override fun attach(context: Context) {
        // The logging settings are only read here; nothing is applied.
        val tag = ConversationComponent.verbose.config.tag
        val defaultLevel = ChatLogger.defaultLevel
        val level = ChatLogger.LogLevel.VERBOSE
    }

}
