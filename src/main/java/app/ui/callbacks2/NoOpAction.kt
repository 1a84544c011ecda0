/*
 * Zero-argument callback that does nothing, used as the empty truck dialog's secondary click.
 */
package app.ui.callbacks2

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
