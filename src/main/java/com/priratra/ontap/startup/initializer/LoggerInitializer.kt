/*
 * Wraps the ILogger provided by Koin in a LoggerBinder at startup, after KoinInitializer. It is
 * the only public initializer in this package.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import binders.LoggerBinder
import com.priratra.ontap.common.log.ILogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoggerInitializer : Initializer<LoggerBinder>, KoinComponent {

    private val loggerLazy by inject<ILogger>()

    override fun create(context: Context): LoggerBinder {
        return LoggerBinder(loggerLazy)
    }

    /**
     * FeatureFlagsInitializer depends on this one, so the logger is bound before the feature
     * flags.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinInitializer::class.java
        )
    }
}
