/*
 * Root of the startup graph: creates a KoinStarter from the context and declares no dependencies.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import app.startup.KoinStarter

internal class KoinInitializer : Initializer<KoinStarter> {

    override fun create(context: Context): KoinStarter {
        return KoinStarter(context)
    }

    /**
     * Every initializer here that injects from Koin reaches this one, either directly or through
     * its chain.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
