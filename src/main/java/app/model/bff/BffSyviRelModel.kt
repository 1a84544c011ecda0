/*
 * Pairs a list of full pillar models with a list of user KPI models.
 */
package app.model.bff

import app.dashboard2.PillarFullModel
import app.dashboard2.SyviRelModel

data class BffSyviRelModel(
    val pillars: List<PillarFullModel>,
    val userKpis: List<SyviRelModel>
)
