/*
 * Re-encodes every task photo that is not yet resized for one task and visit, as a WorkManager
 * coroutine worker. startResize gets the pending image names from updateTaskImageMetadata. For
 * each name it decodes the photo, rotates it by its EXIF orientation and compresses it into a
 * "temp_" file. It then renames that file over the original and marks the image as resized.
 * Failures go into one map keyed by original image name: if the map has entries those images are
 * deleted, otherwise the task is marked answered. getForegroundInfo builds the foreground
 * notification from optional JSON input, falling back to string resources.
 */
package com.priratra.ontap.tasks.worker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import app.device.FileUtils
import imaging.rotate
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import photo.ParcelableFlag
import resizephoto.NotificationFactory
import resizephoto.ResizePhotoNotificationContent
import app.state.ApiResultError
import app.state.RoomStateResult
import app.state.SuccessState
import app.taskphoto2.TaskPhotoDataSource
import taskphoto.BitmapCompressor
import taskphoto.TaskImageDeleter
import task.usecases.ProcessTaskUseCase

@Instrumented
class ResizePhotoWorker(
    private val context: Context,
    private val parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {
    /**
     * Each collaborator is resolved lazily from Koin on first access, so Koin needs a definition
     * for every type before doWork runs.
     */
    private val imageResizer: BitmapCompressor by inject()

    private val resizeNotification: NotificationFactory by inject()

    private val taskAnsweredRepository: ProcessTaskUseCase by inject()

    private val taskImageRepository: TaskPhotoDataSource by inject()

    private val photoRepository: TaskImageDeleter by inject()

    private val logger: ILogger by inject()


    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {
        // Both ids are required; if either is missing the worker fails without reading or changing
        // any image.
        val taskId = parameters.inputData.getString("TASK_ID")
        val visitId = parameters.inputData.getString("VISIT_ID")
        if (taskId != null && visitId != null) {
            return startResize(taskId, visitId)
        }
        return Result.Failure()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Any bad notification payload ends as null here: the inner catches only log and rethrow,
        // and the outer catch turns every exception into null.
        val notificationData = try {
            val notification = parameters.inputData.getString(RESIZE_NOTIFICATION)
            if (notification != null) {
                try {
                    Gson().fromJson<ResizePhotoNotificationContent>(
                        notification,
                        object : TypeToken<ResizePhotoNotificationContent>() {}.type
                    )
                } catch (ex: JsonSyntaxException) {
                    Logger.e("Syntax error on GsonHelper: $notification", ex.message)
                    throw ex
                } catch (ex: JsonParseException) {
                    Logger.e("Parse error on GsonHelper: $notification", ex.message)
                    throw ex
                }
            } else null
        } catch (ex: Exception) {
            null
        }

        // With null data the intent is null, and the title and message come from string resources.
        val notification = resizeNotification.create(
            context = context,
            intent = notificationData?.intent,
            title = notificationData?.title ?: context.resources.getString(R.string.resize_photo_service),
            message = notificationData?.message ?: context.resources.getString(R.string.content_resize_photo_service_is_running)
        )

        return ForegroundInfo(RESIZE_PHOTO_NOTIFICATION_ID, notification)
    }

    private fun addErrorAndDeleteTempFile(
        taskId: String,
        tempFile: File,
        enableDeleteFile: Boolean,
        errorImagesResized: MutableMap<String, String>,
        error: String
    ) {
        // The map is keyed by the original image name (the temp file's name without its prefix), so a second
        // error for the same image replaces the first.
        errorImagesResized[tempFile.name.removePrefix(TEMP_IMAGE_PREFIX)] = error
        // Callers pass false only after a successful rename, when the temp file no longer exists
        // under its own name.
        if (enableDeleteFile) {
            if (!tempFile.delete()) {
                logger.e(TAG, "Error deleting temp file for TaskId: $taskId", null)
            }
        }
    }

    private suspend fun getResizeResult(
        taskId: String,
        visitId: String,
        errorImagesResized: MutableMap<String, String>
    ): Result {
        var isTaskUpdated = false
        // A single failed image is enough to skip marking the task answered; the failed images are
        // deleted instead and the flag stays false.
        if (errorImagesResized.isNotEmpty()) {
            logger.e(TAG, "Error with images: ${errorImagesResized.map { Pair(it.key, it.value) }}", null)
            // remove the images that were not resized successfully
            val imagesNamesWithErrors = errorImagesResized.keys.toList()
            photoRepository.deleteImages(imagesNamesWithErrors)
        } else {
            isTaskUpdated = updateTaskToAnswered(taskId, visitId)
            if (!isTaskUpdated) {
                logger.e(TAG, "Error updateTaskToAnswered(). TaskId: $taskId, visitId: $visitId", null)
            }
        }

        val parameterJson =
            GsonBuilder().serializeNulls().create().toJson(ParcelableFlag(isTaskUpdated))

        // Success is returned even when images failed or the task update failed, so callers must
        // read the JSON flag rather than the Result type.
        return Result.Success(workDataOf(RESIZE_PHOTO_INFO to parameterJson))
    }

    private suspend fun handleResizeState(
        stateImageResizer: RoomStateResult<String>,
        tempFile: File,
        fileImage: File,
        taskId: String,
        errorImagesResized: MutableMap<String, String>,
        originalFileName: String
    ) {
        // Only these two states record anything. Any other state, or an ApiResultError with a null
        // message, adds no error, so that image does not block answering the task.
        when (stateImageResizer) {
            is SuccessState -> {
                // The rename replaces the original photo with the compressed temp file. If it
                // fails, the original stays and the temp file is deleted.
                val fileRenamed = tempFile.renameTo(fileImage)
                if (fileRenamed) {
                    val imageUpdated = taskImageRepository.updateTaskImageToResized(originalFileName)
                    if (!imageUpdated) {
                        addErrorAndDeleteTempFile(
                            taskId, tempFile, false,
                            errorImagesResized, "Error updating image to resized == TRUE. TaskId: $taskId"
                        )
                    }
                } else {
                    addErrorAndDeleteTempFile(
                        taskId,
                        tempFile, true, errorImagesResized,
                        "Error renaming temp file to original file name. TaskId: $taskId, TempFile name: ${tempFile.name} FilePhoto name: ${fileImage.name}"
                    )
                }
            }

            is ApiResultError -> {
                stateImageResizer.errorMessage?.let {
                    addErrorAndDeleteTempFile(taskId, tempFile, true, errorImagesResized, it)
                }
            }

            else -> { }
        }
    }

    private suspend fun startResize(taskId: String, visitId: String): Result {
        // Each returned image is handled on its own; an error for one is recorded and the loop
        // moves on to the next.
        val imagesNotResized = taskImageRepository.updateTaskImageMetadata(taskId)

        val errorImagesResized = mutableMapOf<String, String>()
        imagesNotResized.forEach { imageName ->
            val fileImageNotResized = FileUtils.createUniqueFile(context, "tasks/", imageName)
            val tempImageName = "$TEMP_IMAGE_PREFIX$imageName"
            val fileTempImage = FileUtils.createUniqueFile(context, "tasks/", tempImageName)

            // If either file object is null the image is skipped with no error recorded, so it
            // cannot block the task update.
            if (fileImageNotResized != null && fileTempImage != null) {
                // creates an empty temp file
                FileOutputStream(fileTempImage).close()
                // decodeFile returns null for a missing or undecodable file, which is recorded as
                // an error for this image.
                val decodedBitmap: Bitmap? = BitmapFactory.decodeFile(fileImageNotResized.absolutePath)
                if (decodedBitmap == null) {
                    addErrorAndDeleteTempFile(
                        taskId, fileTempImage, true, errorImagesResized,
                        "Error decoding image. TaskId: $taskId, FilePhoto name: ${fileImageNotResized.name}"
                    )
                    // This only moves on to the next image; it does not end startResize.
                    return@forEach
                }
                var mBitmap: Bitmap = decodedBitmap
                // Orientation is read from the original file's EXIF, because the decoded bitmap
                // carries none. A missing tag gives ORIENTATION_UNDEFINED, and flips or other
                // values leave the bitmap unrotated.
                val exifOrientation = ExifInterface(fileImageNotResized.absolutePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                mBitmap = when (exifOrientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> mBitmap.rotate(EXIF_ROTATION_DEGREE_90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> mBitmap.rotate(EXIF_ROTATION_DEGREE_180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> mBitmap.rotate(EXIF_ROTATION_DEGREE_270)
                    else -> mBitmap
                }
                // The temp file is the compression target, so the original stays untouched until
                // the rename in handleResizeState.
                val stateImageResizer = imageResizer.compress(mBitmap, fileTempImage)
                handleResizeState(stateImageResizer, fileTempImage, fileImageNotResized, taskId, errorImagesResized, imageName)
            }
        }

        return getResizeResult(taskId, visitId, errorImagesResized)
    }

    private suspend fun updateTaskToAnswered(taskId: String, visitId: String): Boolean {
        // Local time with milliseconds and no zone, for example a time part of T15:04:05.006.
        val dateStr = DateTimeFormatter.ofPattern(DATE_FORMAT).format(LocalDateTime.now())
        val result = taskAnsweredRepository(taskId, visitId, dateStr)
        // Any state other than SuccessState counts as a failed update.
        return result is SuccessState<*>
    }

    private companion object {
        private const val TAG = "ResizePhotoWorker"
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        private const val EXIF_ROTATION_DEGREE_90 = 90f
        private const val EXIF_ROTATION_DEGREE_180 = 180f
        private const val EXIF_ROTATION_DEGREE_270 = 270f
        /**
         * Temp names are the original name with this prefix, so photo.jpg becomes temp_photo.jpg.
         * addErrorAndDeleteTempFile strips the prefix to key errors by the original name.
         */
        private const val TEMP_IMAGE_PREFIX = "temp_"
        /**
         * Input key whose value is the notification content as JSON, read in getForegroundInfo.
         */
        private const val RESIZE_NOTIFICATION = "RESIZE_PHOTO_NOTIFICATION"
        /**
         * Output key under which the serialized ParcelableFlag is returned.
         */
        private const val RESIZE_PHOTO_INFO = "RESIZE_PHOTO_INFO"
        private const val RESIZE_PHOTO_NOTIFICATION_ID = 100
    }
}
