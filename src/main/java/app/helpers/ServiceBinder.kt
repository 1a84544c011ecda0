package app.helpers

/**
 * Something that hands out a value when asked, such as a lazily built service.
 */
interface ServiceBinder {
    fun get(): Any?
}
