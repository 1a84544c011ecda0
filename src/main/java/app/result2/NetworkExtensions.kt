package app.result2

import app.error.ChainedException
import retrofit2.HttpException as ApiException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls exactly one of the two callbacks, since the when covers every case of the sealed class.
 */
fun <T> ApiResult<T>.handleResult(
    onSuccess: (T) -> Unit,
    error: (ChainedException) -> Unit,
) {
    when (this) {
        is ApiResult.Success -> {
            onSuccess(data)
        }
        is ApiResult.Fail -> {
            error(exception)
        }
    }
}

/**
 * Runs a suspend call and wraps its outcome in an [ApiResult]; a null result or a thrown error other than cancellation becomes [ApiResult.Fail].
 */
suspend fun <T> safeApiCall(call: suspend () -> T?): ApiResult<T> {
    return try {
        val result = call()
        // A null result counts as a failure, so Success never holds null.
        if (result != null) {
            // Wrap raw result in Success
            ApiResult.Success(result)
        } else {
            // Handle case where result is null
            ApiResult.Fail(ChainedException(Throwable("Request Error")))
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Map the Throwable to the ApiResult.Fail case
        var exception: ChainedException
        val throwable: Throwable? = e as Throwable?
        if (throwable is ApiException) {
            // An ApiException keeps its numeric code in the chained exception. Any other error is
            // wrapped with the throwable alone.
            exception = ChainedException(throwable.code(), throwable)
        } else {
            exception = ChainedException(throwable!!)
        }
        ApiResult.Fail(exception)
    }
}
