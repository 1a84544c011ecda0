/*
 * Runs a batch of entity syncs as a coroutine worker that can show a foreground notification.
 * doWork decodes the JSON entities from input data and passes them to startSync. startSync
 * collects the SyncExecutor's flow on the injected IO dispatcher, logs each failure, appends every
 * case to results and republishes the full list as progress. An essential failure cancels the
 * collection and the run ends in failure; otherwise it ends in success. getForegroundInfo builds
 * its notification from optional JSON content, falling back to string resources.
 */
package com.priratra.ontap.sync.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.notification.NotificationFactory
import app.notification.SyncNotificationContent
import app.sync.error.SyncException
import app.sync3.SyncExecutor
import app.sync3.GsonHelper.toWorkData
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.worker.SyncWorkerStatus
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.util.concurrent.CancellationException

class SyncWorker(private val appContext: Context, private val params: WorkerParameters):
    CoroutineWorker(appContext, params),
    KoinComponent {

    private val syncNotification: NotificationFactory by inject()

    /**
     * Grows by one status per collected case and is never cleared, so each progress update and the
     * final output carry every case seen so far in this worker instance.
     */
    private val results = mutableListOf<SyncWorkerStatus>()

    private val dispatcher: CoroutineDispatcher by inject(named("DispatcherIO"))

    override suspend fun doWork(): Result {
        // If the key is absent or its value is not a String array, the safe cast yields null and
        // the sync starts with an empty list; entries that decode to null are dropped by
        // mapNotNull.
        val syncEntities = (params.inputData
            .keyValueMap["SYNC_ENTITY"] as? Array<String>)
            ?.mapNotNull { json ->
                try {
                    GsonInstrumentation.fromJson<SyncEntity?>(
                        Gson(),
                        json,
                        object : TypeToken<SyncEntity>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Logger.e("Syntax error on GsonHelper: $json", e.message)
                    // A malformed entry is logged with its JSON and rethrown, ending doWork before
                    // any sync starts.
                    throw e
                } catch (e: JsonParseException) {
                    Logger.e("Parse error on GsonHelper: $json", e.message)
                    throw e
                }
            } ?: emptyList()
        return startSync(syncEntities)
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification: SyncNotificationContent? =
            try {
                params.inputData
                    .getString("SYNC_NOTIFICATION")
                    ?.let {
                        try {
                            GsonInstrumentation.fromJson<SyncNotificationContent>(
                                Gson(),
                                it,
                                object : TypeToken<SyncNotificationContent>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            Logger.e("Syntax error on GsonHelper: $it", e.message)
                            throw e
                        } catch (e: JsonParseException) {
                            Logger.e("Parse error on GsonHelper: $it", e.message)
                            throw e
                        }
                    }
            } catch (e: Exception) {
                null
            }
        val intent = notification?.intent
        val title = notification?.title ?: appContext.resources.getString(R.string.sync_service)
        val message = notification?.message ?: appContext.resources.getString(R.string.content_sync_service_is_running)
        val foregroundInfo = syncNotification.createNotification(
            appContext,
            intent,
            title,
            message
        ).let {
            // The foreground notification always uses id 1.
            ForegroundInfo(1, it,
            )
        }
        return foregroundInfo
    }

    /**
     * Collects the results of the sync, publishing them as progress, and stops the sync
     * as soon as an essential entity fails.
     * */
    private suspend fun startSync(syncEntities: List<SyncEntity>): Result {
        val syncExecutor = SyncExecutor(syncEntities)

        try {
            // Collection runs on the injected IO dispatcher, while flowOn moves the executor's
            // flow itself onto the executor's own dispatcher.
            withContext(dispatcher) {
                syncExecutor
                    .executeSync()
                    .flowOn(syncExecutor.dispatcher)
                    .cancellable()
                    .collect { case ->
                        when {
                            // This branch is checked before hasFailed, so a case that matches both
                            // is logged once, with the STOPPED message.
                            case.hasEssentialFailed() -> {
                                val error = SyncException.create(case, "Entity has essential failed and STOPPED sync due to: ${case.error}")
                                Logger.e(
                                    "SyncWorker",
                                    error.toString(),
                                    error
                                )
                            }

                            case.hasFailed() -> {
                                val error = SyncException.create(case, "Entity had failed and DID NOT STOPPED sync due to: ${case.error}")
                                Logger.e(
                                    "SyncWorker",
                                    error.toString(),
                                    error
                                )
                            }
                        }
                        // Every case is recorded, failed or not; for example, after three cases
                        // the published progress holds three statuses.
                        results.add(case.toSyncStatus())
                        setProgress(
                            toWorkData(results)
                        )
                        // cancel() cancels the withContext scope, which ends the collection with a
                        // CancellationException caught below.
                        if (case.hasEssentialFailed()) {
                            cancel()
                        }
                    }
            }
        } catch (cc: CancellationException) {
            return Result.failure(
                toWorkData(results)
            )
        }
        return Result.success(
            toWorkData(results)
        )
    }
}
