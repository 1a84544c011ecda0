/*
 * Holds mutable state that starts collapsed, with an empty message, not loading and no tasks; the
 * store's set() updates message and isExpanded together.
 */
package sydevel

import app.photo.PhotoSubTaskModel

class TaskStateData : TaskStateStore {
    override var isExpanded: Boolean = false
    override var message: String = ""
    override var isLoading: Boolean = false
    override var tasks: List<PhotoSubTaskModel> = emptyList()
}
