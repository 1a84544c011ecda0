/*
 * A callable that replaces CategoryAdapter's category list, then redraws every row with
 * notifyDataSetChanged.
 */
package app.kpi3

import app.charts.KpiCategory as Category

class CategoryUpdateAction(
    private val adapter: CategoryAdapter,
    private val categories: List<Category>
) : (() -> Unit) {

    override fun invoke() {
        adapter.apply {
            this.categories = this@CategoryUpdateAction.categories
            notifyDataSetChanged()
        }
    }
}
