package app.sync3

import androidx.work.Data
import androidx.work.workDataOf
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.worker.SyncWorkerStatus
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object GsonHelper {

    /**
     * Retrieves the list of [SyncWorkerStatus] from work data.
     *
     * @return The list of [SyncWorkerStatus] extracted from the Data object, or an empty list if no value is found.
     */
    fun Data.fromWorkData() = getStringArray("SYNC_INFO")?.mapNotNull { syncInfo ->
        try {
            // mapNotNull drops entries that Gson decodes to null. A missing "SYNC_INFO" key gives
            // an empty list.
            Gson().fromJson<SyncWorkerStatus>(syncInfo, object : TypeToken<SyncWorkerStatus>() {}.type)
        } catch (syntaxException: JsonSyntaxException) {
            // JsonSyntaxException extends JsonParseException, so this catch must come first.
            // Rethrowing means one bad entry fails the whole read.
            Logger.e("Syntax error on GsonHelper: $syncInfo", syntaxException.message)
            throw syntaxException
        } catch (parseException: JsonParseException) {
            Logger.e("Parse error on GsonHelper: $syncInfo", parseException.message)
            throw parseException
        }
    }?.toList().orEmpty()

    /**
     * Converts a list of [SyncWorkerStatus] to [Data]
     */
    fun toWorkData(syncEntitiesInfo: List<SyncWorkerStatus>) = workDataOf(
        "SYNC_INFO" to syncEntitiesInfo.map {
            // serializeNulls writes null fields explicitly. The "SYNC_INFO" key must match the one
            // fromWorkData reads.
            GsonBuilder()
                .serializeNulls().create().toJson(it)
        }.toTypedArray()
    )
}
