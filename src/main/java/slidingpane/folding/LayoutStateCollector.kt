/*
 * Applies each folding feature to the layout that owns the registered callback. It stores the
 * feature, begins a transition on that layout and requests a new layout pass.
 */
package slidingpane.folding

import androidx.window.layout.FoldingFeature
import animation.PathInterpolators
import kotlinx.coroutines.flow.FlowCollector
import transition.DefaultTransition
import transition.TransitionManager

internal class LayoutStateCollector (private val holder: FoldingObserverState) : FlowCollector<FoldingFeature> {

  override suspend fun emit(value: FoldingFeature) {
    // Without a callback the feature is dropped and not stored, so it is not replayed later.
    val callback = holder.callback ?: return

    // Throws ClassCastException if the callback is any other LayoutCallback implementation.
    val parent = (callback as SlidingPaneLayoutCallback).owner

    parent.foldingFeature = value

    // Animates the pane change caused by the new folding feature
    DefaultTransition().apply {
      duration = 300
      interpolator = PathInterpolators.create(0.2f, 0f, 0f, 1f)
    }.run { TransitionManager.beginDelayedTransition(parent, this) }

    parent.requestLayout()
  }
}
