/*
 * Creates a CoilBinder from the context at startup, after KoinInitializer, even though this class
 * injects nothing itself.
 */
package com.priratra.ontap.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import imagesync.CoilBinder

internal class SyncRecognitionImageInitializer : Initializer<CoilBinder> {

    override fun create(context: Context): CoilBinder {
        return CoilBinder(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }
}
