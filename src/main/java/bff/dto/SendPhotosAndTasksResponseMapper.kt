package bff.dto

import app.model.bff.BffSendPhotosAndTasksResponseModel

/**
 * Delegates to each part's own mapper; neither part may be null.
 */
fun BffSendPhotosAndTasksResponseDto.toModel(): BffSendPhotosAndTasksResponseModel =
    BffSendPhotosAndTasksResponseModel(
        taskResponse = taskResponse.toModel(),
        photosResponse = photosResponse.toModel()
    )
