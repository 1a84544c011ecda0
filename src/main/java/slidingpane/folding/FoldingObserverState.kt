/*
 * Mutable state shared by the folding flow code: the tracker, an executor, the collect job and the
 * callback.
 */
package slidingpane.folding

import androidx.window.layout.a0_2
import androidx.window.layout.x_2
import java.util.concurrent.Executor
import kotlinx.coroutines.g2_2

internal class FoldingObserverState(
  layoutInfoTracker: a0_2,
  val executor: Executor,
) {
  val layoutInfoTracker: x_2 = layoutInfoTracker
  var collectJob: g2_2? = null
  /**
   * LayoutStateCollector ignores every feature while this is null.
   */
  var callback: LayoutCallback? = null
  
  interface LayoutCallback
}
