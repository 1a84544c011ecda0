/*
 * Callable that takes untyped varargs and returns R, identified by a name.
 */
package app.reflection

interface NamedCallable<R : Any?> {
    public abstract fun call(vararg args: Any?): R


    public abstract val name: String
}
