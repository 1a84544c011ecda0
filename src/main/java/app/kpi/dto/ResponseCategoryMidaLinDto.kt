/*
 * Holds an account id and that account's categories, each wrapped in a CategoryAuxDto.
 */
package app.kpi.dto

data class ResponseCategoryMidaLinDto(

    val accountId: String,

    val categories: List<CategoryAuxDto>

)
