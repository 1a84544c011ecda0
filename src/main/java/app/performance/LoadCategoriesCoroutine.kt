/*
 * Loads a pillar's categories with user KPIs on the IO dispatcher, then sets them on the caller's
 * context.
 */
package app.performance

import kotlinx.coroutines.withContext

suspend fun PerformanceViewModel.loadCategoryBy(idPillar: String) {
    withContext(dispatcherIo) { getCategoriesWithUserKpisUseCase.getCategoriesWithUserKpis(idPillar) }.let { categories ->
        mutableCategories.setValue(categories)
    }
}
