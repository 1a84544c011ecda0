/*
 * Throttled click listener that runs its action from onThrottledClick; it passes 0 to the base
 * class.
 */
package com.priratra.ontap.common.views.toolbar

import android.view.View
import app.ui.click.AbstractThrottledClickListener

internal class CoverageLeftClickListener(
    private val action: () -> Unit
) : AbstractThrottledClickListener(0) {
    override fun onThrottledClick(view: View) {
        action()
    }
}
