/*
 * Implements KpiMetadataUseCase holding a RevenueChartRepository and declares no members of its
 * own.
 */
package app.usecase2

import kpi.repository.RevenueChartRepository

class KpiMetadataUseCaseImpl(
    private val repository: RevenueChartRepository
) : KpiMetadataUseCase
