/*
 * Runs one scheduled sync request. It reads a JSON-encoded ManagedSyncEntity from its input data
 * under "sync_entity", decodes it with Gson and hands it to the injected SyncManager as a
 * one-element list. The worker reports success once the request is queued, not when the sync
 * itself finishes.
 */
package com.priratra.ontap.sync.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlin.collections.listOf as singletonListOf
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.ManagedSyncEntity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import sync2.SyncManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Instrumented
class SchedulerWorker(context: Context, params: WorkerParameters):
    Worker(context, params),
    KoinComponent {

    private val syncEngine: SyncManager by inject()

    override fun doWork(): Result {
        try {
            // A missing key yields null, which skips decoding and enqueueing but still returns
            // success.
            val json = inputData.getString("sync_entity")
            val syncEntity: ManagedSyncEntity? = json?.let {
                try {
                    GsonInstrumentation.fromJson<ManagedSyncEntity>(
                        Gson(),
                        it,
                        object : TypeToken<ManagedSyncEntity>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Logger.e("Syntax error on GsonHelper: $it", e.message)
                    // Parse errors are logged with the raw JSON and rethrown; the outer handler
                    // catches only IllegalArgumentException, so these leave doWork uncaught.
                    throw e
                } catch (e: JsonParseException) {
                    Logger.e("Parse error on GsonHelper: $it", e.message)
                    throw e
                }
            }

            if (syncEntity != null) {
                syncEngine.enqueueSync(singletonListOf(syncEntity), null)
            }

            return Result.success()
        } catch (illegalArgument: IllegalArgumentException) {
            Logger.e(illegalArgument)
            return Result.failure()
        }
    }
}
