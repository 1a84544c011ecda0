/*
 * Bundles one task request and one photo request; the photos part is a model type, not a DTO.
 */
package bff.dto

import app.model.bff.BffSendPhotoTasksRequestModel

data class BffSendPhotosAndTasksRequestDto(
    val tasks: BffSendTasksRequestDto,
    val photos: BffSendPhotoTasksRequestModel
)
