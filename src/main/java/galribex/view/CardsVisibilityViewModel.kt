/*
 * Holds the feature flags and analytics the details screen's cards rely on, plus a one-shot event
 * the screen uses to signal visibility. anyCardVisible is computed once when the view model is
 * built, from seven per-card flags. A flag that changes later is not reflected.
 */
package galribex.view

import app.poc.analytics.PocDetailsTracker as PocProfileAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import poc.analytics.MetricsKpiEvents
import flags.CatalogVisibility
import flags.GalvaNixEntryPointFeatureFlag as EntryPoint
import app.featureflag.VisibilityFlagSource as VisibilityFlag

class CardsVisibilityViewModel(
    pocDetailsCardsVisibilityFeatureFlag: VisibilityFlag,
    internal val galvaNixEntryPoint: EntryPoint,
    internal val galvaNixCatalog: CatalogVisibility,
    internal val flexibleKpisEvents: MetricsKpiEvents,
    internal val analytics: PocProfileAnalytics
) : ViewModel() {

    internal val visibilityFlag = pocDetailsCardsVisibilityFeatureFlag
    /**
     * Wrapped in Event so that observers unwrapping it with getContentIfNotHandled act on each
     * value once. It starts as false.
     */
    internal val visibilityState = MutableLiveData(Event(false))

    /**
     * True if at least one of the seven card flags is on. The order of the list has no effect.
     */
    val anyCardVisible: Boolean = listOf(
        visibilityFlag.isSecondCardVisible(),
        visibilityFlag.isFifthCardVisible(),
        visibilityFlag.isFourthCardVisible(),
        visibilityFlag.isSixthCardVisible(),
        visibilityFlag.isFirstCardVisible(),
        visibilityFlag.isSeventhCardVisible(),
        visibilityFlag.isThirdCardVisible()
    ).contains(true)
}
