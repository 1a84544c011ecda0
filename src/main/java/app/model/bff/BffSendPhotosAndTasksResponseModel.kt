/*
 * Pairs the task results with the photo results for one combined send.
 */
package app.model.bff

data class BffSendPhotosAndTasksResponseModel(
    val tasks: BffSendTasksResponse,
    val photos: BffSendPhotoTasksResponseModel
)
