/*
 * Observes updates and acts on one of three targets chosen by kind. For kind 0 it turns finished
 * WorkInfo entries into AuthResult values. It feeds each one to WorkerManagerImpl's retry state
 * (retryCount, tokenParameters, scheduleRefresh, cancel) and re-emits it on the manager's commands
 * flow. For kind 1 it publishes the last sync time to a task history view model and starts a
 * fetch. Otherwise it reacts to Resource states by toggling a loading view and rebuilding the
 * dynamic form fields below a parent field.
 */
package auth.worker

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.auth.result.AuthResult
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import app.result.Failure
import app.welnono.BaseCustomField
import com.dranero.android.crs.model.welnono.Field
import app.helpers.listOfElements
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.sync.model.DailyCoinsTypeToken
import app.sync.model.MonthlyCoinsTypeToken
import kotlinx.coroutines.launch
import layouts.findChildFields
import maintenance.Resource
import maintenance.ResourceStatus
import timber.log.Timber

// Dispatches by kind: 0 = refresh worker results, 1 = task history sync, otherwise dynamic form updates.
class ObservingHandler(
    private val kind: Int,
    private val target: Any?,
) : Observer<Any?> {

    /**
     * Value and target are cast by kind without checks, so a kind that does not match the target
     * or value type raises ClassCastException at the first cast.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Only SUCCEEDED and FAILED entries yield a result; mapNotNull drops every other
                // state, any entry without a RESULT_DATA string and any payload that deserializes
                // to null, such as the JSON text null.
                val convertedResults = (value as List<WorkInfo>).mapNotNull { workInfo ->
                    if (workInfo.state in listOfElements(
                            WorkInfo.State.SUCCEEDED,
                            WorkInfo.State.FAILED,
                        )
                    ) {
                        workInfo.outputData.let {
                            when (workInfo.state) {
                                WorkInfo.State.SUCCEEDED -> {
                                    it.getString("RESULT_DATA")?.let { json ->
                                        try {
                                            // The inner catches only log the raw JSON and rethrow.
                                            // The outer catch turns any exception, including a
                                            // ClassCastException from the cast below, into a
                                            // GenericFailure whose message carries the JSON.
                                            val parsed: Any? = try {
                                                GsonInstrumentation.fromJson<Any?>(
                                                    Gson(),
                                                    json,
                                                    DailyCoinsTypeToken().type
                                                )
                                            } catch (e: JsonSyntaxException) {
                                                Logger.e("Syntax error on GsonHelper: $json", e.message)
                                                throw e
                                            } catch (e: JsonParseException) {
                                                Logger.e("Parse error on GsonHelper: $json", e.message)
                                                throw e
                                            }
                                            parsed as AuthResult?
                                        } catch (e: Exception) {
                                            AuthResult.Failure(
                                                Failure.GenericFailure(
                                                    Exception("Error deserializing object -> $json")
                                                )
                                            )
                                        }
                                    }
                                }

                                WorkInfo.State.FAILED -> {
                                    // Same parsing as the succeeded branch, but with
                                    // MonthlyCoinsTypeToken's type and a cast to
                                    // AuthResult.Failure, so a payload that is not a failure also
                                    // becomes a GenericFailure.
                                    it.getString("RESULT_DATA")?.let { json ->
                                        try {
                                            val parsed: Any? = try {
                                                GsonInstrumentation.fromJson<Any?>(
                                                    Gson(),
                                                    json,
                                                    MonthlyCoinsTypeToken().type
                                                )
                                            } catch (e: JsonSyntaxException) {
                                                Logger.e("Syntax error on GsonHelper: $json", e.message)
                                                throw e
                                            } catch (e: JsonParseException) {
                                                Logger.e("Parse error on GsonHelper: $json", e.message)
                                                throw e
                                            }
                                            parsed as AuthResult.Failure?
                                        } catch (e: Exception) {
                                            AuthResult.Failure(
                                                Failure.GenericFailure(
                                                    Exception("Error deserializing object -> $json")
                                                )
                                            )
                                        }
                                    }
                                }

                                else -> null
                            }
                        }
                    } else {
                        null
                    }
                }

                // Kind 0 needs a WorkerManagerImpl target; results are handled in list order, so
                // the last one leaves the final retryCount.
                val managerInstance = (target as WorkerManagerImpl)

                convertedResults.forEach { authResult ->
                    when (authResult) {
                        is AuthResult.DailyCoinsDto -> {
                            // A successful refresh clears the retry counter before onTokenUpdated
                            // reschedules from the new token's expiry.
                            managerInstance.retryCount = 0
                            managerInstance.onTokenUpdated(authResult.token)
                        }

                        is AuthResult.Failure -> {
                            // The counter is raised before shouldRetry reads it: with retryCount 5
                            // beforehand, the sixth failure sees 6, fails the retries <= 5 test
                            // and cancels the work.
                            managerInstance.retryCount++
                            val retries = managerInstance.retryCount

                            val tokenParameters = managerInstance.tokenParameters
                            // tokenParameters is started here and again inside shouldRetry for
                            // non-exception failures; its isActive and getPosition then supply the
                            // backoff.
                            tokenParameters.start()
                            val message =
                                "Refresh token worker finished with error. Refresh attempt $retries/5"
                            val cause = authResult.failure.cause
                            managerInstance.logger.e("WorkerManager", message, cause)

                            if (managerInstance.shouldRetry(authResult.failure)) {
                                // Backoff is the position of tokenParameters when it is active,
                                // otherwise a fixed 60 seconds, passed to scheduleRefresh as
                                // seconds.
                                val backoff = if (tokenParameters.isActive()) {
                                    tokenParameters.getPosition()
                                } else {
                                    60L
                                }
                                managerInstance.scheduleRefresh(afterSeconds = backoff)
                            } else {
                                managerInstance.cancel()
                            }
                        }
                    }

                    // Every converted result, whether success, failure or another AuthResult
                    // subtype, is emitted on commands, which the manager exposes as results.
                    managerInstance.coroutineScope.launch {
                        managerInstance.commands.emit(authResult)
                    }
                }
            }

            1 -> {
                // Kind 1 needs a TaskHistoryListFragment; the observed value is not read.
                val fragment = target as TaskHistoryListFragment
                val viewModel = fragment.viewModel
                // The use case returns epoch milliseconds, which become a LocalDateTime in the
                // device's default zone.
                val lastSyncLocalDateTime =
                    Instant.ofEpochMilli(viewModel.getLastSyncDateTimeUseCase.invoke())
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()

                // Formatting and parsing with the same pattern keeps the value at millisecond
                // precision. The 'Z' is a quoted literal, so no offset is applied and the time
                // stays local.
                val dateTimeParse = LocalDateTime.parse(
                    lastSyncLocalDateTime.format(
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    ),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                )
                // postValue delivers the value to observers asynchronously, so they may see it
                // after fetchTaskHistory has been called.
                viewModel.lastSyncDateTimeLiveData.postValue(dateTimeParse)
                fragment.fetchTaskHistory()
            }

            else -> {
                // Any other kind needs a WelnoNoNewTicketFragment target and a Resource value; the
                // loading view is shown only while the resource is LOADING.
                val fragment = target as WelnoNoNewTicketFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        val loadingElement: View =
                            fragment.requireView().findViewById(R.id.loading_dynamic_form_new_ticket)
                        loadingElement.setVisibility(View.VISIBLE)
                    }

                    ResourceStatus.SUCCESS -> {
                        val loadingElement: View =
                            fragment.requireView().findViewById(R.id.loading_dynamic_form_new_ticket)
                        loadingElement.setVisibility(View.GONE)
                        (resource.data as Pair<Long, List<Field>>?)?.let { (parentFieldId, formAids) ->
                            val fieldContainer =
                                fragment.requireView().findViewById<LinearLayout>(R.id.container_dynamic_form)
                            // The data pairs a parent field id with the field definitions to place
                            // under it. first throws NoSuchElementException when no
                            // BaseCustomField child's componentId equals the id's decimal string;
                            // for example, parent 42 matches only "42".
                            val parentView = fieldContainer
                                .children
                                .filterIsInstance<BaseCustomField>()
                                .first { it.componentId == parentFieldId.toString() }

                            // The grandchild lookup below converts each child's componentId to
                            // Long, so a non-numeric id throws NumberFormatException.
                            val initialChildren: List<View> = fieldContainer.findChildFields(parentFieldId)

                            // This collects the direct children and the grandchildren of the
                            // parent. For example, with parent 1 → child 2 →
                            // grandchild 3, fields 2 and 3 are removed here.
                            val fieldsBelowParentToRemove: List<View> = fieldContainer
                                .findChildFields(parentFieldId)
                                .flatMap { subParent ->
                                    fieldContainer.findChildFields((subParent as BaseCustomField).componentId?.toLong())
                                }.plus(initialChildren)

                            // The removal list is complete before the first removeView call, so
                            // removing views cannot change which fields are collected.
                            fieldsBelowParentToRemove.forEach {
                                fieldContainer.removeView(it)
                            }

                            val fields: List<BaseCustomField> = fragment.buildFormFields(formAids)

                            fields.forEachIndexed { index, field ->
                                field.setTag(R.id.parent_field, parentFieldId)

                                // The parent's index is looked up again for every field. Each
                                // field goes after the parent and the fields already added, so
                                // the built order is kept: A, B, C appear as parent, A, B, C.
                                val parentIdx: Int = fragment.requireView().let {
                                    it.findViewById<LinearLayout>(R.id.container_dynamic_form)
                                        .indexOfChild(parentView)
                                }

                                fragment.requireView().let {
                                    it.findViewById<LinearLayout>(R.id.container_dynamic_form)
                                        .addView(field, parentIdx + 1 + index)
                                }
                            }
                        }
                        // Runs after every SUCCESS, including one whose data is null and changed
                        // nothing.
                        fragment.updateFormFields()
                    }

                    ResourceStatus.ERROR -> {
                        val loadingElement: View =
                            fragment.requireView().findViewById(R.id.loading_dynamic_form_new_ticket)
                        loadingElement.setVisibility(View.GONE)
                        // Errors only hide the loading view and log the message; the existing form
                        // fields stay as they are.
                        Timber.e(resource.message)
                    }

                    else -> {}
                }
            }
        }
    }
}
