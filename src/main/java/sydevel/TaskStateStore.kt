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
}
