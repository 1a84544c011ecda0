/*
 * Creates a MessageBinder from the application at startup and declares no dependencies.
 */
package com.priratra.ontap.startup.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import appstartup.MessageBinder

internal class SyncNotificationInitializer : Initializer<MessageBinder> {

    override fun create(context: Context): MessageBinder {
        // Casts the context to Application; a Context of any other type throws ClassCastException.
        return MessageBinder(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
