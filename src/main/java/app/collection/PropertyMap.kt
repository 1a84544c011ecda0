package app.collection

import com.segment.analytics.Options

/**
 * The Segment options an event is sent with, started from a map of defaults (such as
 * PayloadUtils.defaults): each entry goes into the options' context.
 */
class PropertyMap(initialCapacity: Int) : Options() {

    fun putAll(values: Map<*, *>) {
        values.forEach { (key, value) -> putContext(key.toString(), value) }
    }
}
