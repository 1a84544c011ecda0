package observable

import app.async.ErrorReporter

/**
 * This is an observer's list, you choose which method of Observer you want to call,
 * by, sending a "Number", being "Int, Long, Double" or sending "Error".
 * This compact code is at Observables, in lambdas functions, by calling it you will broadcast for
 * all observers that they will receive a new signal for the same, by passing a parameter and value.
 *
 * @param Observer Implementation of the class which the list will involve
 */
abstract class ObserverList<Observer> {
    val observers: ArrayList<Observer> = ArrayList()

    /**
     * Both publish methods lock this list, so they never run at the same time.
     */
    @Synchronized
    fun publishNumber(number: Number) {
        // An exception from one observer stops delivery to the observers after it.
        safeInvoke(fun() {
            for (observer in observers) {
                // Only Int, Long and Double are delivered; other Number types, such as Float,
                // reach no observer.
                when (number) {
                    is Int -> (observer as? IntObserver)?.onNext(number.toInt())
                    is Long -> (observer as? LongObserver)?.onNext(number.toLong())
                    is Double -> (observer as? DoubleObserver)?.onNext(number.toDouble())
                }
            }
        })
    }

    @Synchronized
    fun publishError(throwable: Throwable) {
        safeInvoke(fun() {
            for (observer in observers) (observer as? BaseObserver)?.onError(throwable)
        })
    }

    companion object {
        /**
         * Exceptions go to ErrorReporter, with empty text for a null message, instead of
         * propagating.
         */
        fun safeInvoke(block: () -> Unit) = try {
          block()
        } catch (e: Exception) { ErrorReporter.report(0, e.message.orEmpty(), e) }
    }
}

typealias IntObserver = Observer<Int>

typealias LongObserver = Observer<Long>

typealias DoubleObserver = Observer<Double>

typealias BaseObserver = Observer<Unit>
