/*
 * Declares a single operation that takes a function from T to T, run with T as its receiver.
 */
package app.state3

interface StateTransformer<T> {
    fun transform(block: T.() -> T)
}
