/*
 * Named callable that is also a Kotlin Function yielding R.
 */
package app.reflection

interface CallableWithReceiver<R : Any?> : NamedCallable<R>, Function<R>
