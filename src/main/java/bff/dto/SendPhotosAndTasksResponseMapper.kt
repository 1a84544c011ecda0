/*
 * Maps the combined send response to its model: taskResponse becomes tasks, and photosResponse
 * becomes photos via SendPhotoTasksResponseMapper.
 */
package bff.dto

import app.model.bff.BffSendPhotosAndTasksResponseModel

fun BffSendPhotosAndTasksResponseDto.toModel(): BffSendPhotosAndTasksResponseModel =
    BffSendPhotosAndTasksResponseModel(
        tasks = taskResponse.toModel(),
        photos = photosResponse.toModel()
    )
