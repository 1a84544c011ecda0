/*
 * Generic response wrapper whose data may be null for any payload type.
 */
package bff.dto

data class BffBaseResponse<T>(
    val data: T?
)
