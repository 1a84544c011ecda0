/*
 * Combines Property2 with Invocable and adds no members of its own.
 */
package app.reflection

interface ReceiverProperty<T : Any, V : Any?> : Property2<T, V>, Invocable<V>
