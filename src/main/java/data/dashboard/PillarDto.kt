/*
 * Holds a pillar whose categories take this pillar's id when mapped to a full model.
 */
package data.dashboard

data class PillarDto(val id: String, val name: String, val categories: List<CategoryDto>, val order: Int)
