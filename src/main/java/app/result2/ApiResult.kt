/*
 * Two-case outcome: Success carries data, Fail carries a ChainedException.
 */
package app.result2

import app.error.ChainedException

sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Fail(val exception: ChainedException) : ApiResult<Nothing>()
}
