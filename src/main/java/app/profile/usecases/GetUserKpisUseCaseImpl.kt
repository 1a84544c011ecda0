/*
 * Returns the user's KPIs as PillarModel items, taken directly from SyviRelRepository's categories
 * with KPIs.
 */
package app.profile.usecases

import app.dashboard2.PillarModel
import app.syvirel.SyviRelRepository

class GetUserKpisUseCaseImpl(
    private val repository: SyviRelRepository
) : GetUserKpisUseCase {
    override suspend operator fun invoke(): List<PillarModel> {
        return repository.getCategoriesWithKpis()
    }
}
