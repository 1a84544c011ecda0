package bff.dto

import app.model.bff.BffSyviRelModel
import data.dashboard.PillarDto
import data.dashboard.SyviRelWithCategoryDto
import data.dashboard.toFullModel
import data.dashboard.toModel as toSyviRelModels

/**
 * The standalone sync's user KPIs: the profile's pillars and the KPIs grouped by category.
 */
data class SyviRel(val pillars: List<PillarDto>, val userKpis: List<SyviRelWithCategoryDto>)

/** Keeps input order; each category's KPIs are flattened into one list. */
fun SyviRel.toModel(): BffSyviRelModel =
    BffSyviRelModel(pillars.map { it.toFullModel() }, userKpis.flatMap { it.toSyviRelModels() })
