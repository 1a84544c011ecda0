/*
 * Passes 600 to the throttled base class and forwards each throttled click to the card's
 * expandCallback, if one is set.
 */
package app.challenge

import android.view.View
import app.ui.click.AbstractThrottledClickListener

class ExpandClickListener(private val card: DayChallengeCardView) : AbstractThrottledClickListener(600) {

    override fun onThrottledClick(view: View) {
        card.expandCallback?.invoke()
    }
}
