package app.performance2

import app.challenges.RewardsDto
import app.challenges.toModel
import app.kpi.dto.ResponseCategoryMidaLinDtoMapper
import app.evtenia.EvteNiaModel
import app.taskhistory3.TaskHistoryMapper

/**
 * Each list maps one to one in order, so empty lists stay empty in the model.
 */
fun EvteNiaDto.toModel():EvteNiaModel{
    val pocKpis = this.pocKpis.map(ResponseCategoryMidaLinDtoMapper::toModel)
    val rewards = this.rewardsHistory.map(RewardsDto::toModel)
    val tasks = this.valdaTro.map(TaskHistoryMapper::toModel)
    return EvteNiaModel(
        pocKpis,
        rewards,
        tasks
    )
}
