package app.sync2

import app.model.bff.BffSendPhotoTasksRequestModel

class GetPhotosRequest(
    private val repository: SyncBffTasksRepository
) {
    /**
     * Delete expired task images and collect the remaining image details and images
     * into a BffSendPhotoTasksRequestModel
     */
    suspend operator fun invoke(): BffSendPhotoTasksRequestModel {
        // Expired images are deleted first so the details and images read next leave them out.
        repository.photoRepository.deleteExpiredTaskImages("tasks/")
        val photoDetails = repository.photoRepository.getTaskImageDetails()
        val photoBlobs = repository.photoRepository.getTaskImages()

        return BffSendPhotoTasksRequestModel(photoDetails, photoBlobs)
    }
}
