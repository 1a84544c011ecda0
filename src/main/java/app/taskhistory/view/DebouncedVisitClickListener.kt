/*
 * Click listener that passes the card view's visit to a callback, using a throttled base class
 * configured with 500 ms.
 */
package app.taskhistory.view

import app.ui.click.AbstractThrottledClickListener
import app.visit3.Visit
import com.priratra.ontap.visit.common.view.ItemVisitCardExpandedView
import android.view.View

class DebouncedVisitClickListener(private val callback: (Visit) -> Unit, private val view: ItemVisitCardExpandedView) :
        AbstractThrottledClickListener(500L) {
    override fun onThrottledClick(v: View) {
        // The visit is read at click time, so the callback gets whatever the card holds at that
        // moment.
        callback(view.visit)
    }
}
