/*
 * Loads a task's photo sub-tasks on creation, marks each one answered when a stored image exists
 * for its recognition id, and hands the merged list to the flow manager, the shared state store
 * and the photos LiveData. The counting helpers read that LiveData, so they give 0 or false until
 * the background load posts. Clearing and empty-answer recording both add the flow manager's photo
 * count to totalCount before sending analytics. Clearing also wipes the flow manager and the
 * stored photos, then signals clearedEvent. resizeLoading and resizeSuccess are posted by
 * ResizeStateCollector.
 */
package tasks.multiplephotos

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.common.log.Logger
import taskphoto.EncryptTaskPhotosUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.photo.PhotoSubTaskModel
import app.photos.PhotoFlowManager
import photo.PhotoSubTaskFiles
import photo.PhotoSubTaskItem
import app.taskphoto3.DeleteTaskPhotoUseCase
import app.taskphoto3.PhotoSubTaskSource
import app.resize.ResizePhotoManager
import app.survey.task.AnswerType
import app.survey.task.ErrorType
import sydevel.TaskData
import sydevel.TaskStateStore
import sydevel.ThumbnailSize
import app.taskphoto.TaskImageLocalDataSource
import task.tracking.TaskEventTracker

class MultiplePhotosTaskViewModel(
        application: Application,
        internal val photoTaskData: TaskData,
        internal val analyticsEvents: TaskEventTracker,
        internal val flowManager: PhotoFlowManager,
        private val fetchPhotoTasksUseCase: PhotoSubTaskSource,
        private val deleteTaskPhotoUseCase: DeleteTaskPhotoUseCase,
        internal val generateEncryptedPhotosUseCase: EncryptTaskPhotosUseCase,
        private val repository: TaskImageLocalDataSource,
        internal val resizePhotoManager: ResizePhotoManager,
        internal val cachedPhotoData: TaskStateStore,
        private val updateScope: CoroutineScope,
        internal val thumbnailFeatureFlag: ThumbnailSize
) : AndroidViewModel(application) {

    internal val dispatcherIO = Dispatchers.IO
    /**
     * Set once in init; an empty id skips the load, leaving photos unset.
     */
    private var taskId: String = ""
    /**
     * Starts at 1 and grows on each clear or empty answer, e.g. 3 photos then clearPhotos gives 4,
     * which is sent as the analytics total.
     */
    internal var totalCount = 1

    val photos = MutableLiveData<List<PhotoSubTaskModel>>()
    val submitDoneEvent = MutableLiveData<Unit>()
    val clearedEvent = MutableLiveData<Unit>()
    val refreshEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Unit>()
    val selectionEvent = MutableLiveData<Unit>()
    val uploadState = MutableLiveData<PhotoSubTaskItem>()
    val resizeLoading = MutableLiveData<Boolean>()
    val resizeSuccess = MutableLiveData<Boolean>()
    val updateTaskError = MutableLiveData<Unit>()

    init {
        taskId = photoTaskData.taskModel.id

        viewModelScope.launch {
            withContext(dispatcherIO) {
                // Without an id there is nothing to query, so no list is published at all.
                if (taskId.isEmpty()) {
                    Logger.e("MultiplePhotosTaskViewModel", "TaskId is empty")
                    return@withContext
                }

                // get photo items
                val photoTasksFromDB: List<PhotoSubTaskModel> =
                        fetchPhotoTasksUseCase.getPhotoSubTasks(taskId)

                // map items model to items ids
                val itemIds: MutableList<String> = mutableListOf()
                photoTasksFromDB.forEach { task -> itemIds.add(task.photoRecognitionId) }

                viewModelScope.launch {
                    withContext(dispatcherIO) {
                        // Keys are sub-task ids as strings, so they match photoRecognitionId
                        // directly.
                        val subTaskImages = getSubTaskImageMap(itemIds)

                        photoTasksFromDB.forEach { task ->
                            if (subTaskImages.containsKey(task.photoRecognitionId)) {
                                task.isAnswered = true
                                task.photoFileName = subTaskImages[task.photoRecognitionId]?.fileName ?: ""
                                task.thumbnailFileName =
                                        subTaskImages[task.photoRecognitionId]?.thumbnailName ?: ""
                            } else if (task.isAnswered) {
                                Logger.e(
                                        "MultiplePhotosTaskViewModel",
                                        "Could not find task image. PhotoRecognitionId: ${task.photoRecognitionId}"
                                )
                            }
                        }
                        // The flow manager, the state store and the LiveData all receive the same
                        // list instance, and postValue is used because this runs on the IO
                        // dispatcher.
                        flowManager.setPhotoSubTasks(photoTasksFromDB)
                        cachedPhotoData.tasks = photoTasksFromDB
                        photos.postValue(photoTasksFromDB)
                    }
                }
            }
        }
    }

    /**
     * associateBy keeps the last image when several share a sub-task id.
     */
    private suspend fun getSubTaskImageMap(itemIds: List<String>) =
            repository.selectAllTaskImageBySubTaskId(itemIds).associateBy(
                    { taskImage -> taskImage.subtaskId.toString() },
                    { taskImage ->
                        PhotoSubTaskFiles(
                                fileName = taskImage.name,
                                thumbnailName = taskImage.thumbnail
                        )
                    }
            )

    fun answeredCount() = photos.value?.count { it.isAnswered } ?: 0

    /**
     * An empty loaded list counts as all answered, since all is true on no elements.
     */
    fun allAnswered() = photos.value?.all { it.isAnswered } ?: false

    fun clearPhotos(context: Context) {
        // The count is read again below for the photo-count argument, after this sum has been
        // taken.
        totalCount += getPhotoCount()
        analyticsEvents.trackTaskCanceled(
                photoTaskData.taskModel,
                0,
                totalCount,
                photoTaskData.accountName,
                photoTaskData.challengeId,
                getPhotoCount()
        )

        viewModelScope.launch {
            flowManager.clearAll(context)
            // clearedEvent is posted from the deletion callback, so observers only hear of it once
            // deletion reports back.
            deleteTaskPhotoUseCase.deleteTaskPhotos(taskId) { clearedEvent.postValue(Unit) }
        }
    }

    fun getPhotoCount() = flowManager.photoCount

    fun recordEmptyAnswer() {
        totalCount += getPhotoCount()

        // A fresh TaskData keeps the task model, account and challenge but passes an empty string,
        // zeros and null for its other fields.
        analyticsEvents.trackTaskStepFailed(
                TaskData(
                        photoTaskData.taskModel,
                        "",
                        photoTaskData.accountName,
                        photoTaskData.challengeId,
                        0,
                        0,
                        0,
                        null
                ),
                0,
                totalCount,
                photoTaskData.taskModel.name,
                AnswerType.PHOTO,
                ErrorType.EMPTY_ANSWER,
                null
        )
    }
}
