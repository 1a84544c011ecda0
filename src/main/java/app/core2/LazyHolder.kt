/*
 * A base class that only stores a factory; its body never invokes it.
 */
package app.core2

abstract class LazyHolder<T>(@Suppress("unused") val initializer: Function0<T>) {
}
