/*
 * Creates an AppStartupInitializer from the application. It declares no dependencies, so
 * androidx.startup is free to order it.
 */
package com.priratra.ontap.startup.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import androidx.activity.AppStartupInitializer

internal class ResizePhotoNotificationInitializer: Initializer<AppStartupInitializer> {

    override fun create(context: Context): AppStartupInitializer {
        // Casts the startup context to Application; a Context of any other type throws
        // ClassCastException.
        return AppStartupInitializer(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
