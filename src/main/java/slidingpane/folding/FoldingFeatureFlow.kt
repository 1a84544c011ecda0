/*
 * Adapts a flow of window layout infos into a flow of folding features. Each collect wraps the
 * downstream collector in FeatureFilterCollector and collects the upstream through it. Every
 * layout that contains a folding feature yields its first one, and layouts without one are
 * dropped.
 */
package slidingpane.folding

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FoldingFeatureFlow (

  private val
    upstream: Flow<WindowLayoutInfo>,

  private val
    holder: FoldingObserverState

) : Flow<FoldingFeature> {

  override suspend fun collect(collector: FlowCollector<FoldingFeature>) {

    @Suppress("LocalVariableName")
    val _collector = FeatureFilterCollector(collector, holder)

    // This suspends for as long as the upstream emits. Each separate collect starts its own
    // upstream collection.
    upstream.collect(_collector)
  }

  class FeatureFilterCollector (

    private val
      collector: FlowCollector<FoldingFeature>,

    private val
      holder: FoldingObserverState

  ) : FlowCollector<WindowLayoutInfo> {

    override suspend fun emit(value: WindowLayoutInfo) {

      // Only the first folding feature of the layout is passed on
      val feature = value.displayFeatures.firstOrNull { it is FoldingFeature }

      // A layout without a folding feature emits nothing rather than null, so downstream keeps
      // whatever feature it last received.
      if (feature is FoldingFeature) {

        collector.emit(feature)
      }
    }
  }
}
