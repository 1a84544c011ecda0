package taskphoto

interface TaskPhotoLookup {
    /**
     * The result is Any?, so callers must check its type and null themselves.
     */
    suspend fun findPhoto(taskId: String): Any?
}
