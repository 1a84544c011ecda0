/*
 * Receiver contract for published values: onNext receives each value and onError receives a
 * failure.
 */
package observable

interface Observer<T> {
    fun onNext(value: T)
    fun onError(throwable: Throwable)
}
