/*
 * Converts the combined request to its DTO: the tasks are mapped, and the photos are passed on
 * unchanged.
 */
package app.model.bff

import bff.dto.BffSendPhotosAndTasksRequestDto

fun BffSendPhotosAndTasksRequestModel.toDto(): BffSendPhotosAndTasksRequestDto {
    return BffSendPhotosAndTasksRequestDto(
        tasks.toDto(),
        photos
    )
}
