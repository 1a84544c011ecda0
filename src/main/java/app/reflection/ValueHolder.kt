/*
 * Invocable that is also a no-argument function returning V.
 */
package app.reflection

interface ValueHolder<V : Any?> : Invocable<V>, Function0<V>
