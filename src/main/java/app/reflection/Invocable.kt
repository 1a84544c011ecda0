package app.reflection

/**
 * Adds no members; it only fixes NamedCallable's result type to V.
 */
interface Invocable<V : Any?> : NamedCallable<V>
