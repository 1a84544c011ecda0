package app.monitoring2

import android.content.Context

/**
 * Provides a contract with functions to initialize and resolve keys
 */
interface Configurator {
    fun initialize(
        context: Context,
    )

    /**
     * Always returns a non-null String, but the contract defines no result for an unknown key.
     */
    fun resolveKey(
        key: String,
    ): String
}
