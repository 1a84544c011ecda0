/*
 * Enqueues a one-time resize worker for a task and visit, then turns that request's status updates
 * into a flow of Event-wrapped flags. The ongoing notification goes into the input data as
 * pretty-printed JSON. On success, the worker's output JSON is decoded into the flag, which
 * defaults to false when absent. On failure, false is emitted, and other states emit nothing.
 */
package app.resize

import androidx.lifecycle.asFlow
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import event.Event
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.tasks.worker.ResizePhotoWorker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import photo.ParcelableFlag
import resizephoto.ResizePhotoNotificationIntent

/**
 * Helper class to wrap the process of building a Work request and giving back a flow
 * based on what the worker creates.
 */
class ResizePhotoManager(
  private val workManager: WorkManager
) {

  fun startWorker(
    taskId: String,
    visitId: String,
    notificationIntent: ResizePhotoNotificationIntent?
  ): Flow<Event<ParcelableFlag>> {
    val ongoing = notificationIntent?.ongoingResizePhoto
    val request = OneTimeWorkRequest.Builder(ResizePhotoWorker::class.java)
      .apply {
        // Asks for expedited execution and falls back to normal work when the expedited quota is
        // used up.
        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        setInputData(
          workDataOf(
            "TASK_ID" to taskId,
            "VISIT_ID" to visitId,
            "RESIZE_PHOTO_NOTIFICATION" to GsonInstrumentation.toJson(
              GsonBuilder().apply { setPrettyPrinting() }.create(),
              ongoing
            )
          )
        )
      }.build()
    workManager.enqueue(request)
    // Status is observed by this request's id, so each call tracks only the work it enqueued.
    return workManager.getWorkInfoByIdLiveData(request.id).asFlow()
      .transform { workInfo ->
        when (workInfo.state) {
          WorkInfo.State.SUCCEEDED -> {
            val json = workInfo.outputData.getString("RESIZE_PHOTO_INFO")
            val flag = when (json) {
              // Missing output yields null here, which falls through to ParcelableFlag(false).
              null -> null
              else -> try {
                GsonInstrumentation.fromJson<ParcelableFlag>(
                  Gson(),
                  json,
                  object : TypeToken<ParcelableFlag>() {}.type
                )
              } catch (e: JsonSyntaxException) {
                Logger.e("Syntax error on GsonHelper: $json", e.message)
                // Malformed JSON is logged and rethrown, so the flow fails instead of emitting a
                // default flag.
                throw e
              } catch (e: JsonParseException) {
                Logger.e("Parse error on GsonHelper: $json", e.message)
                throw e
              }
            } ?: ParcelableFlag(false)
            emit(Event(flag))
            // The work has finished, so stop observing its info.
            coroutineContext.cancel()
          }
          // A failed worker still emits one false flag, so collectors always get an answer.
          WorkInfo.State.FAILED -> {
            emit(Event(ParcelableFlag(false)))
            coroutineContext.cancel()
          }
          else -> return@transform
        }
      }
  }
}
