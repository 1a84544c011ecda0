/*
 * Forwards every scroll of a KPI list to the fragment's trackVisibleKpis, along with the category
 * given at construction.
 */
package app.performance

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.profile.views.performance.PerformanceFragment
import app.charts.KpiCategory as Category

class ScrollCategoryListener(
    private val fragment: PerformanceFragment,
    private val category: Category
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        fragment.trackVisibleKpis(recyclerView, category)
    }
}
