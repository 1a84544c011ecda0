/*
 * Plain wrapper that carries an Android Context as a single value.
 */
package app.ui

import android.content.Context

class ContextHolder(val context: Context)
