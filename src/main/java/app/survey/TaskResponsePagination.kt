/*
 * Page position and size, plus total element and page counts.
 */
package app.survey

data class TaskResponsePagination(
    val page : Int,
    val pageSize : Int,
    val totalElements : Int,
    val totalPages : Int
)
