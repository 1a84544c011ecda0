/*
 * Declares a suspending lookup of KPI categories, with the user's KPIs, for one pillar.
 */
package app.profile.usecases

import app.charts.KpiCategory

interface GetCategoriesWithUserKpisUseCase {
    suspend fun getCategoriesWithUserKpis(pillarId: String): List<KpiCategory>
}
