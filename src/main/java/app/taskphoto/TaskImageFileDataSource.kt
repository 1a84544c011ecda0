/*
 * Declares suspend calls for photo files and photo task answers: one takes a single File and
 * yields an ImageRecognitionDto, and the two answer calls return the raw Retrofit Response
 * wrapping a ResponseDto of String.
 */
package app.taskphoto

import app.dto.ResponseDto
import app.survey.task.MultiplePhotosTaskAnswerModel
import app.survey.task.PhotoTaskAnswerModel
import imagerecognition.ImageRecognitionDto
import java.io.File
import retrofit2.Response

interface TaskImageFileDataSource {

    suspend fun saveImageFile(imageFile: File): ImageRecognitionDto

    /** Sends the single-photo task answers. */
    suspend fun resizeImageFiles(imageFiles: List<PhotoTaskAnswerModel>): Response<ResponseDto<String>>

    /** Sends the multiple-photo task answers. */
    suspend fun deleteImageFiles(imageList: List<MultiplePhotosTaskAnswerModel>): Response<ResponseDto<String>>

}
