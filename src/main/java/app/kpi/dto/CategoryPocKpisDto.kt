/*
 * Holds one category with an id, a name, a string order key and its KPI metric rows.
 */
package app.kpi.dto

data class CategoryPocKpisDto(

    val id: String,

    val name: String,

    val order: String,

    val metadata: List<MidaLinDto>

)
