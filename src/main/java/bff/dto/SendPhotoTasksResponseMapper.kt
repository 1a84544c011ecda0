/*
 * Maps the send-photo-tasks response into its model, converting both answer sets through their own
 * toModel.
 */
package bff.dto

import app.model.bff.BffSendPhotoTasksResponseModel

fun BffSendPhotoTasksResponseDto.toModel(): BffSendPhotoTasksResponseModel =
    BffSendPhotoTasksResponseModel(
        photoTaskAnswers = photoTaskAnswers.toModel(),
        multiplePhotosTasksAnswers = multiplePhotosTasksAnswers.toModel()
    )
