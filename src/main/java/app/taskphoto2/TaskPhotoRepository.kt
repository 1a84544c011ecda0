/*
 * Keeps task photos in step between local records, image files and the server. saveTaskImages
 * splits the given task models by type: multiple-photo tasks go to the sub task store and
 * single-photo tasks go to the task image store. deleteExpiredTaskImages uploads pending image
 * files one at a time, stores each returned url and deletes the local copies. clearTaskImageCache
 * then reads those urls back, builds answer models and sends them in two batches. Upload must come
 * first, because a single-photo task with any image still lacking a url is left out of its batch.
 * Cleanup jobs are launched into updateScope and are not awaited.
 */
package app.taskphoto2

import android.content.Context
import app.coroutine.NetworkStateMonitor
import app.device.FileUtils
import app.dto.ResponseDto
import app.photo.PhotoSubTaskModel
import app.photo.TaskPhotoModel
import app.survey.datasource.SurveyQuestionDataSource
import app.survey.task.FileUrlModel
import app.survey.task.MultiplePhotosRecognitionModel
import app.survey.task.MultiplePhotosTaskAnswerModel
import app.survey.task.PhotoRecognitionModel
import app.survey.task.PhotoResult
import app.survey.task.PhotoTaskAnswerModel
import app.survey.task.PhotoType
import app.survey.task.TaskStatus
import app.survey.task.TaskModel
import app.survey.task.TaskType
import app.survey.task.TaskWithPhotoSubTaskModel
import app.taskphoto.PhotoSubTaskSource
import app.taskphoto.TaskImageFileDataSource
import app.taskphoto.TaskImageLocalDataSource
import com.priratra.ontap.common.log.Logger
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * updateScope outlives each call. Work launched into it keeps running after the suspend function
 * that started it has returned.
 */
class TaskPhotoRepository(
    val context: Context,
    val localDataSource: SurveyQuestionDataSource,
    val remoteDataSource: TaskImageFileDataSource,
    val taskPhotoDataSource: TaskImageLocalDataSource,
    val photoSubTaskDataSource: PhotoSubTaskSource,
    val networkHelper: NetworkStateMonitor,
    val updateScope: CoroutineScope,
) : TaskPhotoDataSource {

    /**
     * Builds one multiple-photo answer for each stored sub task record. A record with no photo sub
     * tasks yields null and is left out, so the result can be shorter than the record list.
     */
    override suspend fun getTaskImages(): List<MultiplePhotosTaskAnswerModel> {
        val taskModels = mutableListOf<MultiplePhotosTaskAnswerModel>()
        val taskWithPhotoModels = localDataSource.getAllSubTaskRecords()
        for (taskWithPhotoModel in taskWithPhotoModels) {
            val multiplePhotos = createMultiplePhotosAnswer(taskWithPhotoModel)
            if (multiplePhotos != null) {
                taskModels.add(multiplePhotos)
            }
        }
        return taskModels
    }

    /**
     * With encrypt false this does nothing. An entity whose file createUniqueFile cannot supply is
     * skipped, and the loop goes on to the next entity.
     */
    override suspend fun encryptPreExistingPhotosAndDeleteNotEncryptedOnes(encrypt: Boolean) {
        if (encrypt) {
            val taskPhotoEntities = taskPhotoDataSource.selectAllTaskImageNotEncrypted()
            for (photoEntity in taskPhotoEntities) {
                val file = FileUtils.createUniqueFile(context, "tasks/", photoEntity.name)
                    ?: continue
                FileUtils.encryptFileAndDeleteOld(context, file)
            }
        }
    }

    override suspend fun updateTaskImage(name: String) {
        taskPhotoDataSource.updateTaskImageToEncrypted(name)
    }

    /**
     * Only delegates, returning whatever selectAllNotResizedTaskImages yields for this name.
     */
    override suspend fun updateTaskImageMetadata(name: String) = taskPhotoDataSource.selectAllNotResizedTaskImages(name)

    override suspend fun addTaskImage(name: String) = taskPhotoDataSource.hasTaskImage(name)

    override suspend fun saveTaskImage(taskId: String) =
        taskPhotoDataSource.updateTaskImage(taskId)

    override suspend fun saveTaskImages(
        tasks: List<TaskModel>,
        taskStatus: TaskStatus
    ) {
        // Both inserts get the full list and each one filters out its own task type. Task models
        // of any other type are ignored, and an empty list makes both calls return early.
        insertMultiplePhotosTasks(tasks, taskStatus)
        insertSinglePhotosTasks(tasks, taskStatus)
    }

    override suspend fun deleteAllTaskImages() {
        // A null result ends the call and an empty list loops zero times. For each sub task, the
        // photo sub task rows go first, then the task images for the same id.
        val deletes = localDataSource.getAllSubTasks() ?: return
        for (delete in deletes) {
            photoSubTaskDataSource.deletePhotoSubTask(delete.id, delete.accountId)
            taskPhotoDataSource.deleteTasksImage(delete.id)
        }
    }

    override suspend fun updateTaskImageToResized(uniqueName: String): Boolean {
        val rowsUpdated = taskPhotoDataSource.updateTaskImageToResized(uniqueName)
        // A null row count counts as zero. For example, 1 gives true, while 0 or null gives false.
        return (rowsUpdated ?: 0) > 0
    }

    override suspend fun getTaskImagePath(visitUniqueId: String) {
        // launch returns at once, so this suspend call finishes before the job does. Failures in
        // the job reach updateScope's handler, not the caller.
        updateScope.launch { DeleteTaskImagesNotInDatabaseLambda(this@TaskPhotoRepository, visitUniqueId).invoke() }
    }

    override suspend fun getTaskImageCount() {
        updateScope.launch { DeleteExpiredTaskImagesLambda(this@TaskPhotoRepository, "tasks/").invoke() }
    }

    /**
     * Both batches are sent before any response is checked, so a failure in the first batch does
     * not stop the second. The first failed response is then thrown as HttpException.
     */
    override suspend fun clearTaskImageCache() {
        val responses = ArrayList<Response<ResponseDto<String>>>()
        // Single-photo answers are sent first and multiple-photo answers second. Both calls add
        // their responses to the same list.
        val taskPhotoAnswerModels = getTaskImageDetails()
        sendIRTasksToServer(taskPhotoAnswerModels, responses)
        val taskModels = getTaskImages()
        sendMultiplePhotosTasksToServer(taskModels, responses)
        // Only the first failed response is thrown. A later failure is never reported, and any
        // batch that succeeded has already written its task ids locally.
        for (response in responses) {
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        }
    }

    override suspend fun deleteExpiredTaskImages(visitUniqueId: String) {
        // The limit 30L is passed through as given. An empty result skips both the upload loop and
        // the cleanup at the end.
        val imagesNotUploaded = taskPhotoDataSource.selectAllNotUploadedTaskImages(30L)
        if (imagesNotUploaded.isEmpty()) {
            return
        }
        val undeletedImages = ArrayList<String>()
        for (taskImage in imagesNotUploaded) {
            // Connectivity is checked again for each image. If the connection drops partway
            // through, the rest of the images are only logged as NO CONNECTION and stay pending.
            if (networkHelper.isConnected()) {
                val fileModel = getFileAndCreateModel(taskImage, visitUniqueId)
                if (fileModel != null) {
                    val url = fileModel.url
                    // The url is compared with these fixed messages, and a match counts as a
                    // failed upload rather than a server path. Any other value, including a real
                    // url, is stored and the local files are removed.
                    when (url) {
                        "Mime type not found. TaskId: ",
                        "File is empty (0 bytes). TaskId: ",
                        "Request body is empty (0 bytes). TaskId: ",
                        "File size is greater than 4194304 bytes. TaskId: " -> {
                            // Only the empty-file and oversize cases are collected for removal. A
                            // missing mime type or an empty request body is only logged, so that
                            // image is tried again on a later run.
                            if (url == "File is empty (0 bytes). TaskId: " ||
                                url == "File size is greater than 4194304 bytes. TaskId: "
                            ) {
                                undeletedImages.add(taskImage.name)
                            }
                            // The message is the prefix followed by the task id. For example, a
                            // task id of 42 gives "Mime type not found. TaskId: 42".
                            val errorMessage = url + taskImage.taskId
                            logUploadError(taskImage.name, errorMessage = errorMessage)
                        }
                        else -> updateTaskEntityAndDeleteFile(fileModel)
                    }
                } else {
                    logUploadError(taskImage.name, visitUniqueId)
                }
            } else {
                logUploadError(taskImage.name)
            }
        }
        if (undeletedImages.isEmpty()) {
            return
        }
        // Removes the records of the collected images by name. It then launches the background
        // cleanup for the same directory, which runs after this call returns.
        taskPhotoDataSource.deleteTaskImageByName(undeletedImages)
        getTaskImagePath(visitUniqueId)
    }

    suspend fun updateTaskEntityAndDeleteFile(fileUrlModel: FileUrlModel) {
        // If the file name or the url is empty, nothing happens: the record is not updated and no
        // file is deleted.
        if (fileUrlModel.file.name.isEmpty() || fileUrlModel.url.isEmpty()) {
            return
        }
        val fileName = fileUrlModel.file.name
        val relativeUrl = fileUrlModel.url
        taskPhotoDataSource.updateTaskImageUrl(fileName, relativeUrl)
        val file = fileUrlModel.file
        // A failed delete is only logged. The url has already been saved, so the record counts as
        // uploaded even if the file stays on disk.
        if (file.exists() && !file.delete()) {
            Logger.d(
                "FileUtils",
                "Not encrypted File delete failed: " + file.path
            )
        }

        // delete also encrypted file
        val pathEncrypted = file.path
        // Builds the path of the encrypted copy next to the plain file. For example, "a.jpeg"
        // becomes "a_encrypted.jpeg".
        val pathNotEncrypted = pathEncrypted.replace(".jpeg", "_encrypted.jpeg")
        val encryptedFile = File(pathNotEncrypted)
        if (encryptedFile.exists() && !encryptedFile.delete()) {
            Logger.d(
                "FileUtils",
                "Encrypted File delete failed: " + encryptedFile.path
            )
        }
    }

    suspend fun insertMultiplePhotosTasks(
        taskModels: List<TaskModel>,
        taskStatus: TaskStatus
    ) {
        // Multiple-photo tasks with null photoSubTasks are dropped here. If none are left, neither
        // store is written.
        val notEmptyMultiPhotoTaskModels =
            taskModels.filter { it.taskType == TaskType.IMAGE_RECOGNITION_MULTIPLE && it.photoSubTasks != null }
        if (notEmptyMultiPhotoTaskModels.isEmpty()) {
            return
        }
        val photoSubTaskModels = mutableListOf<PhotoSubTaskModel>()
        for (multiPhotoTask in notEmptyMultiPhotoTaskModels) {
            // The filter has already removed nulls. The property is read again, though, so this
            // elvis keeps the value non-null for addAll.
            val multiplePhotosTaskModel = multiPhotoTask.photoSubTasks ?: continue
            photoSubTaskModels.addAll(multiplePhotosTaskModel)
        }
        val subTaskType = TaskType.IMAGE_RECOGNITION_MULTIPLE.type
        // The answers for all kept tasks are written before the photo sub tasks are deleted and
        // inserted again.
        localDataSource.insertSubTaskAnswersForQuestion(
            notEmptyMultiPhotoTaskModels,
            taskStatus,
            subTaskType
        )
        photoSubTaskDataSource.deleteAndInsertPhotoSubTask(photoSubTaskModels, taskStatus)
    }

    suspend fun insertSinglePhotosTasks(
        taskModels: List<TaskModel>,
        taskStatus: TaskStatus
    ) {
        // Unlike the multiple-photo path, this filter checks only the type. The task answers are
        // written before the task images.
        val notEmptySinglePhotoTaskModels =
            taskModels.filter { it.taskType == TaskType.IMAGE_RECOGNITION }
        if (notEmptySinglePhotoTaskModels.isEmpty()) {
            return
        }
        val subTaskType = TaskType.IMAGE_RECOGNITION.type
        localDataSource.insertSubTaskAnswersForQuestion(
            notEmptySinglePhotoTaskModels,
            taskStatus,
            subTaskType
        )
        taskPhotoDataSource.insertTaskImages(notEmptySinglePhotoTaskModels, taskStatus)
    }

    /**
     * Keeps only single-photo tasks from all stored sub task answers. A task is left out when any
     * of its images lacks a url or when it has no images at all.
     */
    override suspend fun getTaskImageDetails(): List<PhotoTaskAnswerModel> {
        val tasks = ArrayList<TaskModel>()
        val taskModels = localDataSource.getAllSubTaskAnswers()
        for (task in taskModels) {
            if (task.taskType == TaskType.IMAGE_RECOGNITION) {
                tasks.add(task)
            }
        }
        val taskModelsWithImage = mutableListOf<PhotoTaskAnswerModel>()
        for (taskModel in tasks) {
            val taskAnswerModel = createPhotoTaskAnswerForTasksWithUrl(taskModel)
            if (taskAnswerModel != null) {
                taskModelsWithImage.add(taskAnswerModel)
            }
        }
        return taskModelsWithImage
    }

    suspend fun sendMultiplePhotosTasksToServer(
        taskModels: List<MultiplePhotosTaskAnswerModel>,
        responses: MutableList<Response<ResponseDto<String>>>
    ) {
        if (taskModels.isEmpty()) {
            return
        }
        // The response is recorded even when it failed, so the caller can throw it. The task ids
        // are written locally only when the call succeeded.
        val response = remoteDataSource.deleteImageFiles(taskModels)
        responses.add(response)
        val taskIds = taskModels.map { it.taskId }
        if (response.isSuccessful) {
            localDataSource.insertSubTaskList(taskIds)
        }
    }

    suspend fun sendIRTasksToServer(
        taskPhotoAnswerModels: List<PhotoTaskAnswerModel>,
        responses: MutableList<Response<ResponseDto<String>>>
    ) {
        if (taskPhotoAnswerModels.isEmpty()) {
            return
        }
        // Works the same way as the multiple-photo sender. The response is always recorded, and
        // the task ids are written only on success.
        val response = remoteDataSource.resizeImageFiles(taskPhotoAnswerModels)
        responses.add(response)
        val taskIds = taskPhotoAnswerModels.map { it.taskId }
        if (response.isSuccessful) {
            localDataSource.insertSubTaskList(taskIds)
        }
    }

    /**
     * Decrypts the stored image when needed, uploads it and returns the local file
     * together with the url received for it.
     */
    suspend fun getFileAndCreateModel(photo: TaskPhotoModel, directory: String):
            FileUrlModel? {
        // An encrypted photo is decrypted into a plain jpeg beside it, and that plain file is
        // uploaded. A security or IO failure is logged and makes the whole call return null with
        // nothing sent. Any other exception propagates to the caller.
        val file = if (photo.isFileEncrypted) {
            val oldFile = File(
                FileUtils.getOrCreateDir(context, directory),
                photo.name.replace(".jpeg", "_encrypted.jpeg")
            )
            try {
                val encryptedFile = FileUtils.openEncryptedFile(context, oldFile)
                // use closes the input stream even if decoding throws.
                val bitmap = encryptedFile.openFileInput().use { BitmapFactoryInstrumentation.decodeStream(it) }
                with(FileUtils) { bitmap.saveBitmapAsJpeg(oldFile.path.replace("_encrypted.jpeg", ".jpeg")) }
            } catch (generalException: GeneralSecurityException) {
                Logger.e("FileUtils", "Error decrypting file: " + oldFile.path, exception = generalException)
                null
            } catch (ioException: IOException) {
                Logger.e("FileUtils", "Error decrypting file: " + oldFile.path, exception = ioException)
                null
            }
        } else {
            // For an unencrypted photo, the file is taken from createUniqueFile. A null there also
            // returns null before any upload.
            FileUtils.createUniqueFile(context, directory, photo.name)
        } ?: return null

        // Exceptions from saveImageFile are not caught here, so they reach the loop in
        // deleteExpiredTaskImages.
        val response = remoteDataSource.saveImageFile(file)
        val responseUrl = response.url
        return FileUrlModel(file, responseUrl)
    }

    suspend fun createMultiplePhotosAnswer(taskWithPhotoSubTaskModel: TaskWithPhotoSubTaskModel):
            MultiplePhotosTaskAnswerModel? {
        val photoRecognitionModels = mutableListOf<MultiplePhotosRecognitionModel>()
        // Each photo sub task becomes one entry. When a task image matches the sub task id, the
        // entry is VALID with that image's url. Otherwise it is INVALID, with a FAILED result and
        // no url.
        for (photoSub in taskWithPhotoSubTaskModel.photoSubTaskModel) {
            val photoSubId = photoSub.photoRecognitionId
            val configId = photoSub.irTaskConfigId
            val taskIdPhotoSubTask = photoSub.taskIdPhotoSubTask
            val taskPhotoModel = taskPhotoDataSource.selectTaskImageBySubTaskId(photoSubId)
            val photoType: String
            val scanResult: String?
            val url: String?
            if (taskPhotoModel != null) {
                photoType = PhotoType.VALID.photoType
                scanResult = null
                url = taskPhotoModel.url
            } else {
                photoType = PhotoType.INVALID.photoType
                scanResult = PhotoResult.FAILED.result
                url = null
            }
            photoRecognitionModels.add(
                MultiplePhotosRecognitionModel(
                    photoSubId,
                    configId,
                    url,
                    photoType,
                    scanResult,
                    taskIdPhotoSubTask
                )
            )
        }
        // The list is empty only when the record has no photo sub tasks. Such a task is logged and
        // left out of the upload batch.
        if (photoRecognitionModels.isEmpty()) {
            Logger.e("TaskPhotoRepository", "Empty MP photosRecognition. TaskId: " +
                    taskWithPhotoSubTaskModel.taskModel.id + ". PhotoSubTaskModel: " +
                    taskWithPhotoSubTaskModel.photoSubTaskModel)
            return null
        }
        return MultiplePhotosTaskAnswerModel(
            taskWithPhotoSubTaskModel.taskModel.id,
            taskWithPhotoSubTaskModel.taskModel.visitId,
            taskWithPhotoSubTaskModel.taskModel.accountId,
            taskWithPhotoSubTaskModel.taskModel.executedDate,
            photosRecognition = photoRecognitionModels
        )
    }

    suspend fun createPhotoTaskAnswerForTasksWithUrl(taskModels: TaskModel):
            PhotoTaskAnswerModel? {
        val photoRecognitionModels = mutableListOf<PhotoRecognitionModel>()

        // upsertTaskImage is used here to read the task images for this task id.
        val taskImages = taskPhotoDataSource.upsertTaskImage(taskModels.id)
        for (image in taskImages) {
            val fileUrl = image.url
            // A single image with a null or blank url makes the whole task null, and no log is
            // written. For example, urls "a" and "" give null.
            if (fileUrl != null && fileUrl.isNotBlank()) {
                photoRecognitionModels.add(
                    PhotoRecognitionModel(
                        taskModels.irTaskConfigId,
                        image.url
                    )
                )
            } else {
                return null
            }
        }
        // Reached only when the task has no images at all. This case, unlike the missing-url case,
        // is logged.
        if (photoRecognitionModels.isEmpty()) {
            val msg = "Empty SP photosRecognition. TaskId: " +
                    taskModels.id + ". IrTaskConfigId: " + taskModels.irTaskConfigId
            Logger.e("TaskPhotoRepository", msg)
            return null
        }
        return PhotoTaskAnswerModel(
            taskModels.id,
            taskModels.visitId,
            taskModels.accountId,
            taskModels.executedDate,
            photosRecognition = photoRecognitionModels
        )
    }

    fun logUploadError(
        imageName: String,
        visitUniqueId: String? = null,
        errorMessage: String? = null
    ) {
        // The message is chosen in this order: errorMessage, then visitUniqueId, then the
        // fallback. For example, logUploadError("x.jpeg") logs "COULD NOT UPLOAD TASK IMAGE x.jpeg
        // -> NO CONNECTION".
        val message = errorMessage
            ?: if (visitUniqueId != null) {
                "NULL FILE ON PATH:  $visitUniqueId"
            } else {
                "NO CONNECTION"
            }
        val imagePhoto = "COULD NOT UPLOAD TASK IMAGE " + imageName + " -> " + message
        Logger.e("TaskPhotoRepository", imagePhoto)
    }
}
