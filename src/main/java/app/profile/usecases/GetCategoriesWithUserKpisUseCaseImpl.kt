/*
 * Turns the categories of one pillar, each holding the user's KPIs, into KpiCategory items for
 * charts. Each CategoryWithUserKpisModel from the repository yields one KpiCategory, in the same
 * order, with its id, name, chart type and pillar id. Only KPIs that pass isIncluded are kept. A
 * null chart type is stored as an empty string.
 */
package app.profile.usecases

import app.charts.KpiCategory
import app.charts.ChartType
import app.dashboard2.CategoryWithUserKpisModel
import app.dashboard2.SyviRelModel
import app.syvirel.SyviRelRepository

class GetCategoriesWithUserKpisUseCaseImpl(
    private val repository: SyviRelRepository,
) : GetCategoriesWithUserKpisUseCase {
    override suspend fun getCategoriesWithUserKpis(pillarId: String): List<KpiCategory> {
        return repository.getPillarKpis(pillarId).map { entity ->
            val chartType = entity.categoryModel.chartType ?: ""
            // A category keeps its place even when all its KPIs are filtered out. For example, a
            // category whose chart type is neither a progress bar nor a donut always gets an empty
            // KPI list. isIncluded reads the raw nullable chart type, not the defaulted value.
            KpiCategory(
                entity.categoryModel.id,
                entity.categoryModel.name,
                chartType,
                entity.userKpisModels.filter { isIncluded(it, entity) },
                entity.categoryModel.pillarId
            )
        }
    }

    // Keeps KPIs with monthly data shown as progress bar or donut; progress bars also need a target
    // unless trend or actual is present.
    private fun isIncluded(
        kpiModel: SyviRelModel,
        categoryWithUserKpis: CategoryWithUserKpisModel
    ) =
        kpiModel.indicators?.month != null &&
                ((ChartType.from(categoryWithUserKpis.categoryModel.chartType) == ChartType.PROGRESS_BAR ||
                        ChartType.from(categoryWithUserKpis.categoryModel.chartType) == ChartType.DONUT) &&
                        (kpiModel.indicators?.month?.trend != null || kpiModel.indicators?.month?.actual != null ||
                                !(kpiModel.indicators?.month?.target == null && ChartType.from(categoryWithUserKpis.categoryModel.chartType) == ChartType.PROGRESS_BAR)))
}
