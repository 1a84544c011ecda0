/*
 * Builds an EvteNiaModel from an EvteNiaDto by converting each of its three lists element by
 * element with the matching toModel extension.
 */
package app.performance2

import app.challenges.RewardsDto
import app.challenges.toModel
import app.kpi.dto.toModel
import app.evtenia.EvteNiaModel
import app.taskhistory3.toModel

fun EvteNiaDto.toModel():EvteNiaModel{
    val pocKpis = this.pocKpis.map { it.toModel() }
    val rewards = this.rewardsHistory.map(RewardsDto::toModel)
    val tasks = this.valdaTro.map { it.toModel() }
    // The arguments are positional, so their order must match the EvteNiaModel constructor.
    return EvteNiaModel(
        pocKpis,
        rewards,
        tasks
    )
}
