package maintenance

// Status of a Resource.
enum class ResourceStatus {
    /**
     * Resource keeps data and message nullable whatever the status is.
     */
    SUCCESS,
    ERROR,
    LOADING
}
