package app.factory2

import com.segment.analytics.Options

/**
 * Options for the events that are sent without the default context: a new, empty Segment Options
 * on every call.
 */
object EmptyEventProperties {

    fun create() = Options()

    fun empty() = Options()

    fun defaultOptions() = Options()
}
