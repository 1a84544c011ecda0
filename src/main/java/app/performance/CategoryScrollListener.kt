/*
 * Sends category-viewed analytics as the category list scrolls. It reads fully visible positions
 * from the fragment's layout manager and categories from the view model. The first and last
 * positions are stored back on the fragment, so an unchanged view is not reported again;
 * CategorySelectionHandler resets both to -1 to start fresh.
 */
package app.performance

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.profile.views.performance.PerformanceFragment

class CategoryScrollListener(private val fragment: PerformanceFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        with(fragment.categoryRecyclerLayoutManager) {
            val firstVisiblePosition = findFirstCompletelyVisibleItemPosition()
            val lastKpiPosition = findLastCompletelyVisibleItemPosition()
            // Each position is NO_POSITION (-1) when no item is fully visible, and nothing is
            // tracked then.
            if (firstVisiblePosition > RecyclerView.NO_POSITION && lastKpiPosition > RecyclerView.NO_POSITION) {
                // && binds before ||: this fires when the list returns to the top from elsewhere,
                // or when it is away from the top and the last fully visible item changed, e.g.
                // first 2 and last 5 after a stored 4.
                if (firstVisiblePosition == 0 && fragment.lastCategoryPosition != 0 || firstVisiblePosition != 0 && lastKpiPosition != fragment.lastKpiPosition) {
                    fragment.viewModel.categories.value?.let { list ->
                        if (list[0].pillar == list[firstVisiblePosition].pillar) {
                            val categoriesVisible = fragment.viewModel.getCurrentVisibleCategoryItemsUseCase.copyRange(
                                list,
                                firstVisiblePosition,
                                lastKpiPosition
                            )

                            // The filter compares each index within the copied range with the
                            // stored absolute last position. The index sent to analytics is the
                            // position in the filtered result.
                            categoriesVisible
                                .filterIndexed { index, category ->
                                    index != fragment.lastKpiPosition
                                }
                                .forEachIndexed { index, category ->
                                    fragment.viewModel.profileAnalytics.trackCategoryViewed(
                                        index,
                                        category.pillar,
                                        category.name
                                    )
                                    fragment.trackLastVisibleCategory(category)
                                }

                        } else {
                            // When the first visible item is in a different pillar from the list's
                            // first item, only the last fully visible category is reported.
                            fragment.viewModel.profileAnalytics.trackCategoryViewed(
                                lastKpiPosition, list[lastKpiPosition].pillar, list[lastKpiPosition].name
                            )
                            fragment.trackLastVisibleCategory(list[lastKpiPosition])
                        }
                    }

                    fragment.lastCategoryPosition = firstVisiblePosition
                    fragment.lastKpiPosition = lastKpiPosition
                }
            }
        }
    }
}
