// Stand-in for the Zendesk SDK's call result (not served by any registry); the tree's copy of the
// SDK names it network.result.ApiResult: a value or an error.
package network.result

sealed class ApiResult<out T, out E> {
    data class Success<out T>(val value: T) : ApiResult<T, Nothing>()

    data class Failure<out E>(val error: E) : ApiResult<Nothing, E>()
}
