/*
 * Retrofit calls for submitting photo task answers and for streaming a file upload. Both submit
 * methods send a PUT to the same path and differ only in the element type of the body. They return
 * the raw Response, so callers must check the HTTP status themselves.
 */
package uploadapi

import app.dto.ResponseDto
import imagerecognition.ImageRecognitionDto
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import app.survey.task.MultiplePhotosTaskAnswerModel
import app.survey.task.PhotoTaskAnswerModel

interface UploadApi {

    @PUT("v1/tasks-facade/tasks-facade")
    suspend fun submitImageRecognition(
        @Body
        imageRecognition: List<MultiplePhotosTaskAnswerModel>
    ): Response<ResponseDto<String>>

    @PUT("v1/tasks-facade/tasks-facade")
    suspend fun submitImageRecognitionItems(
        @Body
        imageRecognition: List<PhotoTaskAnswerModel>
    ): Response<ResponseDto<String>>

    /**
     * Unlike the PUT calls, this returns the parsed body, so HTTP errors throw HttpException.
     */
    @POST("api/force-file-service/upload-stream")
    suspend fun uploadStream(
        @Query("fileName") fileName: String,
        @Query("fileType") fileType: String,
        @Body requestBody: RequestBody
    ): ImageRecognitionDto

}
