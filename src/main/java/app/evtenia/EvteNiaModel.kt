/*
 * Bundles POC KPI categories, reward history and a list of TaskHistoryModel entries into one
 * immutable data-class value.
 */
package app.evtenia

import app.rewards2.RewardsModel

import app.taskhistory4.TaskHistoryModel

import dashboard.CategoryMidaLinResponse

data class EvteNiaModel(
    val pocKpis: List<CategoryMidaLinResponse>,
    val rewardsHistory: List<RewardsModel>,
    val valdaTro: List<TaskHistoryModel>
)
