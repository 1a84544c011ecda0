/*
 * Single-constant enum whose default key is the tracked history click event name.
 */
package sydevel

import app.feature2.Keyed

enum class TaskHistoryEvent(override val key: String = "view details task history clicked") : Keyed {
    EVENT
}
