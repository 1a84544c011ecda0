package app.factory2

import com.segment.analytics.Properties

/**
 * One event being built: a tracker fills [properties] and sends them with Analytics.track. Every
 * builder starts from its own new Properties.
 */
class EventBuilder {

    val properties = Properties()

    /** The same properties, under the name some trackers read them by. */
    val event: Properties
        get() = properties
}
