package app.startup

import app.taskphoto3.UnfinishedTasksCleaner

class UnfinishedPhotoTasksCleaner(
    private val deleteUnfinishedMultiplePhotosTasks: UnfinishedTasksCleaner,
) {

    /** MainActivity runs it again on each creation. */
    val clearAction get() = deleteUnfinishedMultiplePhotosTasks

    /**
     * Deletion runs as soon as the instance is created, on the constructing thread.
     */
    init {
        deleteUnfinishedMultiplePhotosTasks()
    }
}
