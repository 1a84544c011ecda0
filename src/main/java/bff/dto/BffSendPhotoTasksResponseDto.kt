/*
 * Pairs two PhotoTaskAnswersDto results, which SendPhotoTasksResponseMapper converts separately
 * into a model.
 */
package bff.dto

data class BffSendPhotoTasksResponseDto(
    val photoTaskAnswers: PhotoTaskAnswersDto,
    val multiplePhotosTasksAnswers: PhotoTaskAnswersDto
)
