/*
 * Zero-argument callback whose invoke has an empty body and returns Unit.
 */
package app.ui.callbacks2

import kotlin.jvm.internal.Lambda

object NoOpLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // no-op
    }
}
