/*
 * Provides one shared no-argument function that does nothing, usable wherever a () -> Unit value
 * is expected.
 */
package functional

import kotlin.jvm.internal.Lambda

object UnitFunction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
