/*
 * Creates a StrictModeBinder with no arguments and no dependencies, so androidx.startup can run it
 * without waiting for any other initializer.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import binders.StrictModeBinder

internal class StrictModeInitializer : Initializer<StrictModeBinder> {

    override fun create(context: Context): StrictModeBinder {
        return StrictModeBinder()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
