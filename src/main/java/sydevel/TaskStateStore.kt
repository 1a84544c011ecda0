package sydevel

import app.photo.PhotoSubTaskModel

/**
 * Mutable task UI state; every property can be reassigned by holders.
 */
interface TaskStateStore {
    var isExpanded: Boolean
    var message: String
    var isLoading: Boolean
    var tasks: List<PhotoSubTaskModel>

    /** Whether a taken photo waits in the cache (the photo screen's flag). */
    fun isSet(): Boolean = isExpanded

    /** Keeps a photo's file name in the cache, and whether one is kept; "" clears both. */
    fun set(photoFileName: String) {
        message = photoFileName
        isExpanded = photoFileName.isNotEmpty()
    }
}
