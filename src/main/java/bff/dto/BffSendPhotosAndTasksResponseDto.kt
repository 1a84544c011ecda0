/*
 * Pairs the task response with the photo response; SendPhotosAndTasksResponseMapper maps both into
 * one model.
 */
package bff.dto

data class BffSendPhotosAndTasksResponseDto(
    val taskResponse: BffSendTasksResponseDto,
    val photosResponse: BffSendPhotoTasksResponseDto
)
