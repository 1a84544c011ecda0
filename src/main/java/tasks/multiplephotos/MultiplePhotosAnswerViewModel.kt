/*
 * Holds the state of one photo sub-task capture: it derives the photo and thumbnail file names and
 * creates the target file and its content URI at construction. It then decodes the captured image
 * and stores the photo record through the injected use cases. The task classes in this package
 * drive it by checking isDataValid and then calling onPhotoCaptured, which posts integer states
 * through result. The flow manager is shared across instances: its currentTaskId and isBusy carry
 * an unfinished capture's file name from onCleared into the next instance's createPhotoFile.
 */
package tasks.multiplephotos

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.room.DateUtils as DateUtils2
import app.offline.usecase.BitmapDecoder
import com.priratra.ontap.common.log.Logger
import app.state.AnyRoomStateResult as RoomStateResult
import app.state.RoomStateSuccess
import app.errors.CleanStackTraceException
import event.Event
import app.device.FileUtils
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.photo.TaskPhotoModel
import app.photos.PhotoFlowManager
import app.taskphoto3.TaskPhotoDeleter
import sydevel.ResizeFeatureFlag as FeatureFlag
import sydevel.TaskData
import taskphoto.TaskPhotoCreator
import task.tracking.TaskEventTracker

internal class MultiplePhotosAnswerViewModel(
    internal val photoSubTaskData: TaskData,
    internal val app: Application,
    internal val bitmapUseCase: BitmapDecoder,
    internal val saveTaskPhotoUseCase: TaskPhotoCreator,
    internal val deleteAndInsertTaskPhotoUseCase: TaskPhotoDeleter,
    internal val resizePhotoWorkManagerFeatureFlag: FeatureFlag,
    internal val analyticsEvents: TaskEventTracker,
    internal val flowManager: PhotoFlowManager,
    private val updateScope: CoroutineScope
) : AndroidViewModel(app) {

    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal val result = MutableLiveData<Event<Int>>()

    internal var fileName = ""
    internal var thumbnailFileName = ""

    /**
     * A null position counts as 0, and nextPhotoIndex is the one-based step, so position 2 gives
     * step 3.
     */
    internal val photoIndex = photoSubTaskData.position ?: 0
    internal val nextPhotoIndex = photoIndex + 1
    /**
     * Starts at 1 and grows by flowManager.photoCount on every SavePhotoTask or
     * FailToOpenCameraTask run with valid data, so two runs with photoCount 3 give 7.
     */
    internal var savedCount = 1

    /**
     * Both stay null when file creation fails; onPhotoCaptured checks photoFile and treats a null
     * photoUri like an undecodable bitmap.
     */
    internal var photoUri: Uri? = null
    internal var photoFile: File? = null

    init {
        val recognitionId = photoSubTaskData.subTaskId

        // Names come from subTaskId, so 42 gives multiple_photos_42.jpeg and
        // multiple_photos_thumb_42.jpeg; createPhotoFile runs after this because it may replace
        // fileName.
        if(fileName.isEmpty()) fileName = "multiple_photos_$recognitionId.jpeg"

        thumbnailFileName = "multiple_photos_thumb_$recognitionId.jpeg"

        createPhotoFile()
    }

    private fun createPhotoFile(){
        val context = app.baseContext

        // Reuse the file name of an unfinished capture, otherwise remember the new one
        if(flowManager.currentTaskId.isNotEmpty()){
            fileName = flowManager.currentTaskId
        } else {
            flowManager.currentTaskId = fileName
        }

        // When this returns null, photoFile and photoUri stay null and only a log entry records
        // it.
        photoFile = FileUtils.createUniqueFile(context, "tasks/", fileName)

        if(photoFile != null){
            photoUri = FileProvider.getUriForFile(
                context,
                "com.example.fieldapp.production.tasks.common.utils.tasksfileprovider",
                photoFile!!
            )
        } else {
            val message =
                "Could not create file $fileName. TaskId ${photoSubTaskData.taskModel.id}," +
                        " photoRecognitionId: ${photoSubTaskData.subTaskId}"
            Logger.e(TAG, message, CleanStackTraceException(message))
        }
    }

    /**
     * Returns false and logs the values when the visit id, task id or subTaskId is empty, or when
     * no sub-task exists at photoIndex; both task classes check it before tracking analytics.
     */
    internal fun isDataValid(): Boolean{
        val visitId = photoSubTaskData.taskModel.visitId
        val taskId = photoSubTaskData.taskModel.id
        val photoRecognitionId = photoSubTaskData.subTaskId
        val flowManager = flowManager.getPhotoSubTask(photoIndex)

        return if (visitId.isEmpty() || taskId.isEmpty() ||
            photoRecognitionId.isNullOrEmpty() || flowManager == null) {
            val message =
                "Missing data to continue with Photo taking. " +
                "VisitId: $visitId, taskId: $taskId, " +
                "photoRecognitionId: $photoRecognitionId, flowManager == null: ${flowManager == null}"
            Logger.e(TAG, message, CleanStackTraceException(message))
            false
        } else true
    }

    internal suspend fun insertTaskImage(): Boolean {
        val oldPhoto = flowManager.getPhotoSubTask(photoIndex)

        // A missing or unanswered sub-task gets a new record, while an answered one is replaced
        // through deleteAndInsertNewTaskImage.
        val roomResult = if(oldPhoto == null || !oldPhoto.isAnswered){
            // Local time is shifted to UTC, so 14:30 at UTC+2 becomes a string ending in
            // T12:30:00.000Z.
            val utcTimeString = DateUtils2.formatDateTime(
                LocalDateTime.now()
                    .atZone(ZoneId.systemDefault())
                    .withZoneSameInstant(ZoneOffset.UTC)
                    .toLocalDateTime(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )

            saveTaskPhotoUseCase.createPhoto(
                fileName,
                photoSubTaskData.taskModel.id,
                photoSubTaskData.subTaskId,
                utcTimeString,
                photoFile,
                thumbnailFileName
            )
        } else {
            deleteAndInsertNewTaskImage()
        }

        // Only RoomStateSuccess counts as success; any other result from either branch returns
        // false.
        return roomResult == RoomStateSuccess
    }

    /**
     * saved is false when called from GetUriPhotoTask and true when called from SavePhotoTask.
     */
    internal fun onPhotoCaptured(saved: Boolean){
        if(photoFile == null){
            val message = "Photo File is null. TaskId: ${photoSubTaskData.taskModel.id}," +
                    " photoRecognitionId: ${photoSubTaskData.subTaskId}"
            Logger.e(TAG, message, CleanStackTraceException(message))

            // Clearing the busy flag makes onCleared empty currentTaskId, so the next instance
            // starts with its own file name.
            updateFlowManager(false)
            postState(UpdateFlowManagerTask.DOING_SOMETHING)
            return
        }

        val photoBmp = photoUri?.let {
            bitmapUseCase.decodeFromUri(app.baseContext.contentResolver, it)
        }

        if(photoBmp == null){
            // On the saved path the busy flag keeps its current value.
            if(!saved) updateFlowManager(false)

            val message = "Photo Bitmap is null. TaskId: ${photoSubTaskData.taskModel.id}," +
                    " photoRecognitionId: ${photoSubTaskData.subTaskId}"
            Logger.e(TAG, message, CleanStackTraceException(message))

            postState(UpdateFlowManagerTask.DOING_SOMETHING)
        } else {
            // When saved is false and decoding succeeds, no state is posted.
            if(saved){
                // The write runs in the injected updateScope rather than in a scope created here.
                updateScope.launch {
                    WriteBitmapToFileJob(
                        this@MultiplePhotosAnswerViewModel
                    ).run()
                }
            }
        }
    }

    private suspend fun deleteAndInsertNewTaskImage(): RoomStateResult {
        // Formats local time with no zone shift and no Z suffix, unlike the create branch in
        // insertTaskImage.
        val utcTimeString = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            .format(LocalDateTime.now())

        val taskImagePhoto =
            TaskPhotoModel(
                fileName,
                photoSubTaskData.taskModel.id,
                photoSubTaskData.subTaskId,
                creationDate = utcTimeString,
                isResized = false,
                thumbnail = thumbnailFileName,
                isFileEncrypted = false
            )

        return deleteAndInsertTaskPhotoUseCase.deleteTaskPhoto(taskImagePhoto)
    }

    /**
     * postValue lets UpdateFlowManagerTask call this from the IO dispatcher; each value is wrapped
     * in a new Event.
     */
    internal fun postState(value: Int) = result.postValue(Event(value))

    /**
     * The argument is written to isBusy, which onCleared reads to decide whether to keep the file
     * name.
     */
    internal fun updateFlowManager(answered: Boolean) { flowManager.isBusy = answered }

    override fun onCleared() {
        // While busy, fileName is kept so the next instance's createPhotoFile reuses it; otherwise
        // it is cleared and the next instance uses its own name.
        if(flowManager.isBusy) {
            flowManager.currentTaskId = fileName
        } else {
            flowManager.currentTaskId = ""
        }

        super.onCleared()
    }

    companion object {
        private const val TAG = "MultiplePhotoAnswerViewModel"
    }
}
