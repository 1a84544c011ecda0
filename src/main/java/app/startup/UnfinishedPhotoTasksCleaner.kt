package app.startup

import app.taskphoto3.UnfinishedTasksCleaner

class UnfinishedPhotoTasksCleaner(
    private val deleteUnfinishedMultiplePhotosTasks: UnfinishedTasksCleaner,
) {

    /**
     * Deletion runs as soon as the instance is created, on the constructing thread.
     */
    init {
        deleteUnfinishedMultiplePhotosTasks()
    }
}
