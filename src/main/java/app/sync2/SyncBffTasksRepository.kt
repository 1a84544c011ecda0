/*
 * Uploads locally stored task answers, survey answers, task justifications and photo data to the
 * backend in one combined request, then updates local storage from the result for each section.
 * syncUpWithRetry blocks overlapping runs with a flag shared by every instance. It builds the task
 * and photo parts with parallel reads and sends nothing when all parts are empty. After the send
 * it refreshes the encryption flag and re-encrypts existing photos. Three concurrent jobs then
 * handle task answers, justifications and photo errors, and each one throws when its section
 * failed.
 */
package app.sync2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.bff.BffSyncRepository
import app.coroutine.NetworkStateMonitor
import app.coroutine.coroutineScopeWithErrorOnCompletion
import encryption.EncryptionFeatureFlag
import encryption.isEnabled
import app.features3.ImageConfig as FeatureKey
import app.featureflags.FeatureFlags
import app.model.bff.BffSendPhotoTasksRequestModel
import app.model.bff.BffSendPhotosAndTasksRequestModel
import app.model.bff.BffSendTasksRequest
import app.model.bff.BffSendTasksResponse
import pillars.PillarsState
import app.survey.task.SurveyAnswerModel
import app.survey.task.TaskModel
import app.alnora.MelreRioRepository
import app.taskphoto2.TaskPhotoDataSource
import app.tasks2.TaskLocalDataSource
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository

class SyncBffTasksRepository(
    private val bffRepository: BffSyncRepository,
    internal val taskRepository: TaskLocalDataSource,
    internal val melreRioRepository: MelreRioRepository,
    internal val photoRepository: TaskPhotoDataSource,
    private val networkHelper: NetworkStateMonitor,
    private val featureFlags: FeatureFlags,
    private val encryptionFeatureFlag: EncryptionFeatureFlag,
) : SyncRepository() {

    override suspend fun syncUpWithRetry(): PillarsState {
        // getAndSet atomically returns the previous value, so a caller arriving while a sync is in
        // progress gets Skipped at once instead of waiting.
        if (syncRunning.getAndSet(true)) return PillarsState.Skipped
        // The finally clears the flag even when the wrapped block throws; without it every later
        // call would return Skipped.
        val syncResult = try { syncWithDefaultRetry("SyncBffTasksRepository") {
            val tasks = buildTasksRequest()

            // Photos are only sent over Wi-Fi when the flag asks for it
            val photosTaskRequest = if (featureFlags.getBooleanVariable(FeatureKey.MULTIPLE_PHOTOS_CHECK_WIFI) == true) {
                // Only the active network is checked, and null capabilities (no active network)
                // count as not Wi-Fi, so photos are left out and tasks are still sent.
                val connectivityManager = networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                val hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

                if(hasWifi) buildPhotosRequest()
                else BffSendPhotoTasksRequestModel(listOf(), listOf())
            } else buildPhotosRequest()

            val request = BffSendPhotosAndTasksRequestModel(tasks, photosTaskRequest)

            // hasTasks is true when all three task lists are empty, and hasPhotoTasks is true when
            // both photo lists are empty.
            val hasTasks = with(request.tasks){
                simpleTaskAnswers.isEmpty() && surveyTaskAnswers.isEmpty() && taskJustifications.isEmpty()
            }
            val hasPhotoTasks = with(request.photos){
                photoTask.isEmpty() && multiplePhotoTask.isEmpty()
            }

            // Returning here also skips the encryption refresh and photo re-encryption below.
            if (hasTasks && hasPhotoTasks) return@syncWithDefaultRetry

            val response = bffRepository.sendPhotosAndTasks(request)
            // The enabled state is read before refresh(), so existing photos are processed with
            // the value held before this sync.
            val isEncryptionEnabled = encryptionFeatureFlag.isEnabled()
            encryptionFeatureFlag.refresh()
            photoRepository.encryptPreExistingPhotosAndDeleteNotEncryptedOnes(isEncryptionEnabled)
            // The three jobs run concurrently, and each one reports a failed section by throwing.
            coroutineScopeWithErrorOnCompletion {
                launch { sendTaskAnswers(response.tasks, request.tasks) }
                launch {
                    with(response.tasks) {
                        if (taskJustifications.isSuccess()){
                            // Only the IDs sent in this request are marked synced, so
                            // justifications saved after the request was built stay pending.
                            melreRioRepository.updateJustifiedTasksToSynced(
                                request.tasks.taskJustifications.map { it.taskId } as ArrayList<String>
                            )
                        }
                        else throw Exception("Error sending Task Justifications ${taskJustifications.errorMessage}")
                    }
                }
                launch {
                    // Photo results are only checked for errors here. Both messages are joined
                    // with ".", so "a" and "b" give "a.b".
                    val errors = arrayListOf<String>()
                    val photosResponse = response.photos

                    photosResponse.photoTaskAnswers.errorMessage?.let {
                        errors.add(it)
                    }
                    photosResponse.multiplePhotosTasksAnswers.errorMessage?.let {
                        errors.add(it)
                    }

                    if (errors.isNotEmpty()) {
                        throw Exception(errors.joinToString("."))
                    }
                }
            }
        }

        } finally {
            syncRunning.set(false)
        }
        return syncResult
    }

    /**
     * Runs the three reads in parallel, and coroutineScope waits for all of them, so a failure in
     * one cancels the others.
     */
    private suspend fun buildTasksRequest(): BffSendTasksRequest = coroutineScope {
        val simpleTaskAnswers = async { taskRepository.getSimpleTaskAnswers() }
        // toSurveyTaskAnswers writes each survey task back through insertTask, so building the
        // request also changes local storage.
        val surveyTaskAnswers = async { toSurveyTaskAnswers(taskRepository.getSurveyTasks()) }
        val taskJustifications = async { melreRioRepository.getMelreRioAnswers() }
        BffSendTasksRequest(simpleTaskAnswers.await(), surveyTaskAnswers.await(), taskJustifications.await())
    }

    private suspend fun buildPhotosRequest(): BffSendPhotoTasksRequestModel = coroutineScope {
        val photoTask = async { photoRepository.getTaskImageDetails() }
        val multiplePhotoTask = async { photoRepository.getTaskImages() }
        BffSendPhotoTasksRequestModel(photoTask.await(), multiplePhotoTask.await())
    }

    private suspend fun sendTaskAnswers(
        tasksResponse: BffSendTasksResponse,
        tasksRequest: BffSendTasksRequest,
    ) {
        // Each section is judged on its own. If simple tasks 1 and 2 succeed and survey tasks fail
        // with X, tasks 1 and 2 are still deleted, and then "Error sending Survey Tasks X." is
        // thrown.
        val successTasks = arrayListOf<String>()
        val errors = arrayListOf<String>()

        if (tasksResponse.simpleTaskAnswers.isSuccess()) successTasks.addAll(
            tasksRequest.simpleTaskAnswers.map { it.taskId }
        )
        else errors.add("Error sending Simple Tasks ${tasksResponse.simpleTaskAnswers.errorMessage}")

        if (tasksResponse.surveyTaskAnswers.isSuccess()) successTasks.addAll(
            tasksRequest.surveyTaskAnswers.map { it.taskId }
        )
        else errors.add("Error sending Survey Tasks ${tasksResponse.surveyTaskAnswers.errorMessage}")

        if (successTasks.isNotEmpty())
            taskRepository.deleteTasks(successTasks)
        if (errors.isNotEmpty())
            throw Exception(errors.joinToString(".", postfix = "."))
    }

    /**
     * Tasks are handled one by one in input order, and the value returned by insertTask becomes
     * the fourth field of each answer. An empty list gives an empty result.
     */
    internal suspend fun toSurveyTaskAnswers(tasks: List<TaskModel>): List<SurveyAnswerModel> {
        val surveyAnswers = arrayListOf<SurveyAnswerModel>()
        for (task in tasks) {
            val updated = taskRepository.insertTask(task)
            surveyAnswers.add(
                SurveyAnswerModel(
                    task.id,
                    task.visitId,
                    task.executedDate,
                    updated,
                )
            )
        }

        return surveyAnswers
    }

    companion object {
        /**
         * Lives in the companion object, so one flag guards syncs from every instance in the
         * process.
         */
        private val syncRunning = AtomicBoolean(false)
    }
}
