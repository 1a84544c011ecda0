package app.syvirel

import app.dashboard2.SyviRelModel
import app.usecases.GetSyviRelByCategoryUseCase

/** The stored KPIs of each category, in the order the categories are given. */
class GetSyviRelByCategoryUseCaseImpl(private val repository: PillarKpiRemoteSource) : GetSyviRelByCategoryUseCase {

    override suspend fun invoke(categories: List<String>): List<SyviRelModel> =
        categories.flatMap { repository.getKpisByCategoryId(it) }
}
