/*
 * Generic wrapper that carries a payload of any type in its single content field.
 */
package app.dto

data class ResponseDto<T> (val content: T)
