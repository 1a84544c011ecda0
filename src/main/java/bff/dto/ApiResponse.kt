package bff.dto

/**
 * The BFF envelope of a GET reply: the payload sits under "data".
 */
data class ApiResponse<T>(
    val data: T
)
