/*
 * Collects the activity's layout flow from the holder's tracker into LayoutStateCollector. A
 * folding feature equal to the previous one is skipped.
 */
package slidingpane.folding

import android.app.Activity
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun registerLayoutCallback(
  holder: FoldingObserverState,
  activity: Activity
) {
  val foldingState = holder.layoutInfoTracker.a(activity)
  FoldingFeatureFlow(foldingState, holder).distinctUntilChanged().collect(LayoutStateCollector(holder))
}
