/*
 * Implements KpiMetadataSyncUseCase holding a RevenueChartRepository and declares no members of
 * its own.
 */
package app.usecase2

import kpi.repository.RevenueChartRepository

class KpiMetadataSyncUseCaseImpl(private val repository: RevenueChartRepository): KpiMetadataSyncUseCase
