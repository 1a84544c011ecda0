package app.reflection

/**
 * Adds no members; it only fixes Callable2's result type to V.
 */
interface Invocable<V : Any?> : Callable2<V>
