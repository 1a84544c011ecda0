/*
 * Always stores the picked pillar, but reloads data only when an index is selected or the pillar
 * is the fragment's own.
 */
package app.performance

import com.priratra.ontap.profile.views.performance.PerformanceFragment

class CategorySelectionHandler(
    private val fragment: PerformanceFragment
) : (String) -> Unit {
    override fun invoke(idPillar: String) {
        fragment.savedPillar = idPillar
        if (fragment.selectedIndex > -1 || idPillar == fragment.pillarId) {
            // Resetting these makes the scroll listener report afresh.
            fragment.lastCategoryPosition = -1
            fragment.lastKpiPosition = -1
            fragment.loadPillarData(idPillar)
        }
    }
}
