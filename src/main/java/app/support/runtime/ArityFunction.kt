package app.support.runtime

import app.functions.Function

/**
 * Represents a function with an [arity].
 */
interface ArityFunction<out R> : Function<R> {
    /**
     * The number of arguments this function accepts when invoked.
     */
    val arity: Int
}
