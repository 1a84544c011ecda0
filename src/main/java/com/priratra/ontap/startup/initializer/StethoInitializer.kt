/*
 * Creates a FormatUtils from the context at startup. It has no dependencies, so it has no ordering
 * constraint against the other initializers.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.activity.FormatUtils

internal class StethoInitializer : Initializer<FormatUtils> {

    override fun create(context: Context): FormatUtils {
        return FormatUtils(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
