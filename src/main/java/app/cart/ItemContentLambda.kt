/*
 * Wraps a (Composer, Int) content function so it can be called with the three-argument lazy-item
 * signature, skipping its body when allowed.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    @JvmField val content: (Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, 6)
        }
    }
}
