/*
 * A single-method callback that hands an Android Context to its implementer.
 */
package app.messaging

import android.content.Context

internal fun interface ContextListener {
    fun attach(context: Context)
}
