/*
 * Runs in the background under WorkManager to refresh the access token through the injected
 * AuthProvider on the IO dispatcher. Whichever AuthResult comes back is serialized to JSON, nulls
 * included, and stored under RESULT_DATA in the worker's output. A Failure is logged and ends the
 * work as failed, and a DailyCoinsDto ends it as successful.
 */
package com.priratra.ontap.auth.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import auth.AuthProvider
import app.auth.result.AuthResult
import com.priratra.ontap.common.log.Logger
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import app.errors.CleanStackTraceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RequestTokenWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val tokenRepository by inject<AuthProvider>()
    private val ioDispatcher = Dispatchers.IO

    /**
     * Both branches return ListenableWorker.Result, so the outcome and its JSON payload reach
     * anyone observing the WorkInfo.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {
        tokenRepository.refreshToken().run {
            when (this) {
                is AuthResult.Failure -> {
                    // Only the message of the failure's cause is wrapped in the logged exception;
                    // the cause object itself is not passed on.
                    Logger.e(
                        TAG,
                        "Failed to refresh access token",
                        CleanStackTraceException(failure.cause.message)
                    )
                    // serializeNulls writes null fields as explicit JSON nulls, so the stored JSON
                    // keeps every field; a fresh Gson instance is built on each call.
                    Result.failure(workDataOf(RESULT_DATA to GsonInstrumentation.toJson(
                            GsonBuilder().serializeNulls().create(),
                            this@run)))
                }
                is AuthResult.DailyCoinsDto -> {
                    Result.success(workDataOf(RESULT_DATA to GsonInstrumentation.toJson(
                        GsonBuilder().serializeNulls().create(),
                        this@run)))
                }
            }
        }
    }

    companion object {
        /**
         * Output-data key under which both results store their JSON string.
         */
        const val RESULT_DATA = "RESULT_DATA"
        private const val TAG = "RequestTokenWorker"
    }
}
