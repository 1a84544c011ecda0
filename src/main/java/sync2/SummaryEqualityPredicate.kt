/*
 * Compares two summary events by their wrapped content, letting a flow skip consecutive equal
 * summaries.
 */
package sync2

import com.priratra.ontap.sync.model.summary.SyncSummary
import event.Event

object SummaryEqualityPredicate : (Event<SyncSummary?>, Event<SyncSummary?>) -> Boolean {
    override fun invoke(old: Event<SyncSummary?>, new: Event<SyncSummary?>): Boolean {
        return old.getContent() == new.getContent()
    }

}
