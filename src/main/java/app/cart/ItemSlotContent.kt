/*
 * Adapts a box-scoped composable into a lazy list item body, reusing a captured BoxScope and
 * captured change flags.
 */
package app.cart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ItemSlotContent(
    val content: (BoxScope, Composer, Int) -> Unit,
    val scope: BoxScope,
    val changed: Int
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        itemChanged: Int
    ) {
        // Skips only when itemChanged masked by 81 equals exactly 16 and the composer allows
        // skipping.
        if ((itemChanged and 81 xor 16) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes the captured changed masked to 14 plus 48, so 6 becomes 54.
            content(scope, composer, changed and 14 or 48)
        }
    }
}
