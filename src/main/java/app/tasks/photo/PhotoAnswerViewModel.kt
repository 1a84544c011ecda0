/*
 * Backs a screen that takes one photo answer for a task: it picks a file name, creates the file
 * and a content URI for the camera to write to, then reads the photo back, stores it as the answer
 * and marks the task answered. The file name and a cached flag live in the injected
 * TaskStateStore, so an instance built after a screen recreation reuses the same file. savePhoto
 * and restoreCachedPhotoUri both go through writeBitmapToFile, which hands off to
 * savePhotoAnswerToRoom on the update scope. Each outcome reaches the screen as an integer code
 * posted to resultState. The store's name is cleared once a save finishes or the view model is
 * cleared.
 */
package app.tasks.photo

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.room.DateUtils
import com.priratra.ontap.common.log.Logger
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.survey.task.AnswerType
import app.survey.task.ErrorType
import app.errors.CleanStackTraceException
import app.offline.usecase.BitmapDecoder
import app.device.FileUtils
import sydevel.ResizePhotoFeatureFlag
import sydevel.TaskData
import sydevel.TaskStateStore
import event.Event
import app.state.ApiResultError
import app.state.Failure
import app.state.RoomStateSuccess
import app.taskphoto3.UnfinishedTasksCleaner
import task.tracking.TaskEventTracker
import taskphoto.TaskPhotoCreator
import taskphoto.TaskPhotoLookup
import task.usecases.ProcessTaskUseCase

/**
 * photoTaskData supplies the task id, visit id, account name and challenge id that the saving and
 * tracking calls pass on.
 */
class PhotoAnswerViewModel(
    val photoTaskData: TaskData,
    private val app: Application,
    private val bitmapUseCase: BitmapDecoder,
    private val saveTaskPhotoUseCase: TaskPhotoCreator,
    private val updateTaskToAnsweredUseCase: ProcessTaskUseCase,
    private val getPhotoTaskAnswered: TaskPhotoLookup,
    private val resizePhotoWorkManagerFeatureFlag: ResizePhotoFeatureFlag,
    val deleteUnfinishedMultiplePhotosTasks: UnfinishedTasksCleaner,
    val analyticsEvents: TaskEventTracker,
    val cachedPhotoData: TaskStateStore,
    private val updateScope: CoroutineScope
) : AndroidViewModel(app) {

    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Codes posted are -1 after the photo is stored and 2 when createPhoto returns Failure. 0
     * covers every other failure: a missing file, an undecodable photo, any other createPhoto
     * result or an error from the task update.
     */
    val resultState = MutableLiveData<Event<Int>>()
    /**
     * The default name is built from the task id, so id 42 gives photo_42.jpeg; init replaces it
     * with a name already held in the store.
     */
    private var photoFileName =
        "photo_${photoTaskData.taskModel.id}.jpeg"
    private val formType = 1
    private val sectionIndex = 1
    val answerSource = 1
    /** The camera is the single photo's source. */
    val photoSource = 1
    private val defaultIndex = 1

    /**
     * If file creation yields no file, this stays null, and photoUri then stays null too.
     */
    private var photoFile: File? = null
    var photoUri: Uri? = null

    /**
     * The name is settled before the file is created, so the file is made under a reused name when
     * there is one.
     */
    init {
        val context = app.baseContext
        // A non-empty stored name was left by an earlier instance and is reused; otherwise this
        // instance's name is written to the store so a later one finds it.
        if (cachedPhotoData.message.isNotEmpty()) {
            photoFileName = cachedPhotoData.message
        } else {
            cachedPhotoData.message = photoFileName
        }

        photoFile =
            FileUtils.createUniqueFile(
                context,
                "tasks/",
                photoFileName
            )
        photoFile?.let {
           // getUriForFile needs the authority to match a FileProvider the app declares, and the
           // file to lie under a path that provider shares.
           photoUri=
                FileProvider.getUriForFile(
                   context,
                    "com.priratra.beesforce.production.tasks.common.utils.tasksfileprovider", it
                )
        }
    }

    /**
     * The decoded bitmap serves only as a check that the photo behind photoUri can be read; the
     * file itself is what gets saved. With saveAnswer false, a readable photo leads to no action
     * at all.
     */
    internal fun writeBitmapToFile(saveAnswer: Boolean) {
        val file = photoFile
        if (file != null) {
            val bitmap = photoUri?.let {uri ->
                bitmapUseCase.decodeFromUri(app.baseContext.contentResolver, uri)
            }

            if (bitmap != null) {
                if (saveAnswer) {
                    savePhotoAnswerToRoom(photoTaskData.taskModel.id)
                }
            } else {
                // Only a check without saving clears the cached flag here; a failed decode during
                // a save leaves the flag as it was.
                if (!saveAnswer) setPhotoCached(false)
                Logger.e(
                    "PhotoAnswerViewModel",
                    "Photo Bitmap is null. TaskId: ${photoTaskData.taskModel.id} ",
                    CleanStackTraceException("Photo Bitmap is null. TaskId: ${photoTaskData.taskModel.id} ")
                )
                postResult(0)
            }
        } else {
            Logger.e(
                "PhotoAnswerViewModel",
                "Photo File is null. TaskId: ${photoTaskData.taskModel.id} ",
                CleanStackTraceException("Photo File is null. TaskId: ${photoTaskData.taskModel.id} ")
            )
            setPhotoCached(false)
            postResult(0)
        }
    }

    /**
     * questionId receives the task id from writeBitmapToFile.
     */
    private fun savePhotoAnswerToRoom(questionId: String) {
        updateScope.launch {
            // The local clock reading, which formatUtc shifts to UTC.
            val dateTime = LocalDateTime.now()
            val strTime = DateUtils.formatUtc(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // An answer already stored for this photo leaves the cached state untouched
            if (getPhotoTaskAnswered.findPhoto(photoFileName = photoFileName)) return@launch
            when (saveTaskPhotoUseCase.createPhoto(
                photoFileName,
                questionId,
                null,
                strTime,
                photoFile,
                ""
            )) {
                is RoomStateSuccess -> {
                    // updateTaskToAnswered suspends until its use case returns, so the task is
                    // marked answered before the flag is cleared and -1 is posted.
                    updateTaskToAnswered()

                    setPhotoCached(false)
                    cachedPhotoData.isLoading = true
                    postResult(-1)
                }
                is Failure -> {
                    postResult(2)
                    setPhotoCached(false)
                }
                else -> {
                    postResult(0)
                    setPhotoCached(false)
                }
            }
            // This runs after every branch, so the next instance starts from the default file
            // name.
            cachedPhotoData.message = ""
        }
    }

    suspend fun updateTaskToAnswered() {
        // Local time without a zone suffix, unlike the UTC string handed to createPhoto.
        val endTime =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                .format(LocalDateTime.now())
        // Only an ApiResultError changes anything: it is logged and 0 is posted. Any other result
        // passes silently.
        when (val result =
            updateTaskToAnsweredUseCase(
                photoTaskData.taskModel.id,
                photoTaskData.taskModel.visitId,
                endTime
            )) {
            is ApiResultError<*> -> {
                Logger.e(
                    "PhotoAnswerViewModel",
                    result.errorMessage
                )
                postResult(0)
            }
            else -> {
            }
        }
    }

    /** The scope the photo screen runs the view model's work in. */
    val coroutineScope: CoroutineScope get() = viewModelScope

    /** Set before the camera opens, so a screen recreated meanwhile restores the cached photo. */
    var needToGetCached: Boolean
        get() = cachedPhotoData.isExpanded
        set(value) = setPhotoCached(value)

    /** The camera's photo is read back from its file and saved as the answer. */
    fun savePhoto() = writeBitmapToFile(true)

    /** The photo taken before the screen was recreated is saved the same way. */
    fun restoreCachedPhotoUri() = savePhoto()

    /** No camera app could be opened: the step is tracked as failed and nothing stays cached. */
    fun failToOpenCamera() {
        setPhotoCached(false)
        analyticsEvents.trackTaskStepFailed(
            photoTaskData, sectionIndex, formType, null, AnswerType.PHOTO, ErrorType.CAMERA_ERROR, null
        )
    }

    /**
     * Tracks a cancellation with the same formType and sectionIndex the camera failure uses, plus
     * the account, challenge and answerSource.
     */
    fun logPhotoEvent() {
        analyticsEvents.trackTaskCanceled(
            photoTaskData.taskModel,
            formType,
            sectionIndex,
            photoTaskData.accountName,
            photoTaskData.challengeId,
            answerSource
        )
    }

    fun setPhotoCached(isPhotoCached: Boolean) {
        cachedPhotoData.isExpanded = isPhotoCached
    }

    /**
     * postValue lets the coroutine on the update scope post from any thread; each code is wrapped
     * in a new Event.
     */
    fun postResult(result: Int) {
        resultState.postValue(Event(result))
    }

    /**
     * Clearing the stored name makes a later instance build a fresh default name instead of
     * reusing this file; the cached flag is reset only when it is set.
     */
    override fun onCleared() {
        cachedPhotoData.message = ""
        if (cachedPhotoData.isExpanded) {
            setPhotoCached(false)
        }
        super.onCleared()
    }
}
