/*
 * Contract for building a navigation intent from a context.
 */
package app.offline.usecase

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun createIntent(context: Context): Intent
}
