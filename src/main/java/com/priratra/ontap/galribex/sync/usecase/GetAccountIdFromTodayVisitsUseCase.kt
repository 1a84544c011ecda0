/*
 * Reads the first list emitted by the remote datasource's flow of today's visits and maps it to
 * account ids.
 */
package com.priratra.ontap.galribex.sync.usecase

import kotlinx.coroutines.flow.first
import app.visit2.VisitModel
import app.visit.repository.VisitRepository

class GetAccountIdFromTodayVisitsUseCase(private val visitRepository: VisitRepository) :
    IGetAccountIdFromTodayVisitsUseCase {

    override suspend fun invoke(): List<String> {
        val visits: List<VisitModel> = visitRepository.remoteVisitDatasource.getTodaysVisits().first()
        return getAccountIds(visits)
    }

    private fun getAccountIds(visits: List<VisitModel>): List<String> {
        // Prefers the nested account's id and falls back to the visit's own accountId; a visit
        // with neither is dropped, so the result can be shorter than the visit list.
        return visits.mapNotNull { visit -> visit.account?.accountId ?: visit.accountId}
    }
}
