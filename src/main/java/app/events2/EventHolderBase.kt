package app.events2

/**
 * @param T the type of the data held by [holder]
 */
abstract class EventHolderBase<T> {
    /**
     * Each instance gets its own holder, created with the object.
     */
    val holder: EventHolder<T> = EventHolder()
}
