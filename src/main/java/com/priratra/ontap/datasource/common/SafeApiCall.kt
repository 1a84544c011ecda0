/*
 * Wraps network calls in Result values and maps their failures to app error states. safeApiCall
 * turns the listed network exceptions into failures. getErrorStateFromFailure then yields
 * ConflictErrorState for an ApiException with HTTP 409, and ApiResultError otherwise.
 * getHttpErrorCodeFromException exposes the raw code for callers that branch on it.
 */
package com.priratra.ontap.datasource.common

import network.retrofit.callbacks.ApiException
import network.retrofit.callbacks.code
import app.state.ApiResultError
import app.state.ConflictErrorState
import app.state.AnyRoomStateResult as RoomStateResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Only ApiException, ConnectException, SocketTimeoutException and UnknownHostException become
 * failures; any other throwable, cancellation included, escapes to the caller. A null from callTry
 * is a success holding null.
 */
suspend inline fun <T: Any> safeApiCall(crossinline callTry: suspend () -> T?): Result<T?> =
    try {
        Result.success(callTry())
    } catch (apiException: ApiException){
        Result.failure(apiException)
    } catch (connectionException: ConnectException){
        Result.failure(connectionException)
    } catch (timeOutException: SocketTimeoutException){
        Result.failure(timeOutException)
    } catch (unknownHostException: UnknownHostException) {
        Result.failure(unknownHostException)
    }

/**
 * A null throwable gives an ApiResultError with a null message.
 */
fun getErrorStateFromFailure(throwable: Throwable?): RoomStateResult {
    return if (throwable is ApiException)
        throwable.getErrorStateFromHttpException()
    else
        ApiResultError<Nothing>(throwable?.message)
}

fun ApiException.getErrorStateFromHttpException(): RoomStateResult {
    return if (this.code == HTTP_EXCEPTION_CONFLICT_CODE)
        ConflictErrorState<Nothing>(message)
    else
        ApiResultError<Nothing>(message)
}

/**
 * Gives null for a null or non-ApiException throwable, so a null result cannot tell a network
 * error from a missing exception.
 */
fun getHttpErrorCodeFromException(throwable: Throwable?): Int? {
    return if (throwable is ApiException)
        return throwable.code
    else
        null
}

const val HTTP_EXCEPTION_CONFLICT_CODE = 409
