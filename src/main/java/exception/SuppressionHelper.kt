/*
 * Adds one throwable to another as a suppressed exception by calling addSuppressed through
 * reflection, and gives out a thread-local random source. Both methods are open, so subclasses can
 * replace either one.
 */
package exception

import java.lang.reflect.Method
import random.RandomSourceBase
import random.ThreadLocalRandomSource

internal open class SuppressionHelper {
    private object ThrowableMethods {
        private val throwableMethods: Array<Method> = Throwable::class.java.methods

        val addSuppressedMethod: Method? =
            throwableMethods
                .find { method ->
                    method.name == "addSuppressed" &&
                        method.parameterTypes.size == 1 &&
                        method.parameterTypes[0] == Throwable::class.java
                }

        val getSuppressedMethod: Method? =
            throwableMethods
                .find { method -> method.name == "getSuppressed" }
    }

    open fun suppress(
        cause: Throwable,
        exception: Throwable,
    ) {
        // If addSuppressed was not found, the safe call makes this do nothing and no error is
        // raised.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): RandomSourceBase {
        return ThreadLocalRandomSource()
    }
}
