/*
 * Empty-message exception pairing an integer code, default 0, with a cause.
 */
package app.error

class ChainedException(val code: Int = 0,
override val cause: Throwable = Throwable()): Exception("", cause) {
    constructor(cause: Throwable) : this(0, cause)
}
