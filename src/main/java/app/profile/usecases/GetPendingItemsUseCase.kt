/*
 * Declares a suspending call that returns pending items as KpiTypeModel entries.
 */
package app.profile.usecases

import kpi.type.model.KpiTypeModel

interface GetPendingItemsUseCase {
    suspend operator fun invoke(): List<KpiTypeModel>
}
