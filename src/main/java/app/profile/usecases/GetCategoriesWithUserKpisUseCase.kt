package app.profile.usecases

import app.charts.Category2

/**
 * Returns the categories of one pillar, each with its KPIs filtered for display.
 */
interface GetCategoriesWithUserKpisUseCase {
    suspend fun getCategoriesWithUserKpis(pillarId: String): List<Category2>
}
