/*
 * Suspending loader called like a function; returns a Serializable or null.
 */
package sync

import java.io.Serializable

interface FlagsLoader {

    suspend operator fun invoke(): Serializable?
}
