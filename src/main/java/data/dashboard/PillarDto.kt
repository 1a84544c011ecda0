package data.dashboard

/**
 * Only toFullModel keeps categories, stamping each with this pillar's id.
 */
data class PillarDTO(val id: String, val name: String, val categories: List<CategoryDto>, val order: Int)
