/*
 * Implements TaskImageFileDataSource on top of UploadApi. Resize and delete requests go straight
 * to the client. saveImageFile checks the file's length, the request body and the mime type before
 * it uploads the file as a stream.
 */
package app.taskphoto

import app.mimetype.MimeTypeResolver
import imagerecognition.ImageRecognitionDto as UploadError
import app.survey.task.PhotoTaskAnswerModel as ImageResizeRequestModel
import app.survey.task.MultiplePhotosTaskAnswerModel as DeleteImageModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import uploadapi.UploadApi
import java.io.File

internal class TaskPhotoRemoteDataSource(
    private val client: UploadApi,
    private val mimeTypeService: MimeTypeResolver
) : TaskImageFileDataSource {

    /**
     * Both request lists go to the client unchanged, and whatever the client returns comes back as
     * is.
     */
    override suspend fun resizeImageFiles(files: List<ImageResizeRequestModel>) =
        client.submitImageRecognitionItems(files)

    override suspend fun deleteImageFiles(deleteImage: List<DeleteImageModel>) =
        client.submitImageRecognition(deleteImage)

    /**
     * Failures come back as an UploadError value, whose url holds the failure text, instead of
     * being thrown.
     */
    override suspend fun saveImageFile(file: File): UploadError {
        // The size checks run before any request body is built.
        if (file.length() == 0L) {
            return UploadError("File is empty (0 bytes). TaskId: ")
        }
        // The limit is exclusive, so a file of exactly 4194304 bytes is already rejected.
        if (file.length() >= 4194304) {
            return UploadError("File size is greater than 4194304 bytes. TaskId: ")
        }
        val mediaType = "application/octet-stream".toMediaType()
        val fileRequestBody = file.asRequestBody(mediaType)
        // The body's own length is checked as a second guard after the file-length checks.
        if (fileRequestBody.contentLength() <= 0L) {
            return UploadError("Request body is empty (0 bytes). TaskId: ")
        }
        // The body is sent as octet-stream, while the resolved mime type is passed separately to
        // uploadStream, and a null type stops the upload.
        val guessedType = mimeTypeService.getMimeType(file)
        if (guessedType == null) {
            return UploadError("Mime type not found. TaskId: ")
        }
        val name = file.name
        return client.uploadStream(name, guessedType, fileRequestBody)
    }
}
