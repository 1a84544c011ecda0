/*
 * Holds a fixed pillar list; invoking it maps every pillar to an entity and hands them all to the
 * DAO's delete-and-insert call.
 */
package app.syvirel

import app.dashboard2.PillarModel
import app.dashboard2.toEntity

class DeleteAndInsertPillarsBlock(
    private val datasource: SyviRelLocalDatasource,
    private val pillars: List<PillarModel>
) {
    suspend operator fun invoke() {
        datasource.syviRelDao.deleteAndInsertPillars(
            pillars.map { pillar ->
                pillar.toEntity()
            }
        )
    }
}
