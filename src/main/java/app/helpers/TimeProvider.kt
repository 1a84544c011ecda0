package app.helpers

import android.content.Context

/**
 * Holds the application context for the app's time helpers; BaseFragment initializes it before
 * any view is built.
 */
object TimeProvider {

    lateinit var context: Context
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
