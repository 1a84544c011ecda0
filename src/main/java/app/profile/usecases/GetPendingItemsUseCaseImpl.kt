/*
 * Loads pending items by returning the KPI types from KpiTypeRepository unchanged.
 */
package app.profile.usecases

import app.kpitype2.KpiTypeRepository
import kpi.type.model.KpiTypeModel

class GetPendingItemsUseCaseImpl(
    private val repository: KpiTypeRepository
) : GetPendingItemsUseCase {

    override suspend operator fun invoke(): List<KpiTypeModel> {
        return repository.getKpiTypes()
    }
}
