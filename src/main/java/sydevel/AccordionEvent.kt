/*
 * Single-constant enum whose default key is the event name tracked when the accordion expands.
 */
package sydevel

import app.feature2.Keyed

enum class AccordionEvent(override val key: String = "pending tasks accordion expanded") : Keyed {
    EVENT
}
