/*
 * A concrete LazyHolder that passes its default factory to the base.
 */
package app.core2

internal class DefaultHolder<T>(defaultFactory: Function0<T>) : LazyHolder<T>(defaultFactory) {
}
