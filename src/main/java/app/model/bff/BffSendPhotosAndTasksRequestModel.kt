/*
 * Pairs the non-photo task answers with the photo answers for one combined send.
 */
package app.model.bff

data class BffSendPhotosAndTasksRequestModel(
    val tasks: BffSendTasksRequest,
    val photos: BffSendPhotoTasksRequestModel,
)
