/*
 * Holds the three lists that toModel in EvteNiaMapper converts into an EvteNiaModel.
 */
package app.performance2

import app.challenges.RewardsDto
import app.kpi.dto.ResponseCategoryMidaLinDto
import app.taskhistory3.TaskHistoryDto

data class EvteNiaDto(
    val pocKpis: List<ResponseCategoryMidaLinDto>,
    val rewardsHistory: List<RewardsDto>,
    val valdaTro: List<TaskHistoryDto>
)
