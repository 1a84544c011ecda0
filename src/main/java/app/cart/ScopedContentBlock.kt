/*
 * Wraps a BoxScope content lambda as a lazy-list item, calling it with the captured box scope
 * rather than the item scope.
 */
package app.cart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ScopedContentBlock(
    private val content: (BoxScope, Composer, Int) -> Unit,
    private val scope: BoxScope,
    private val index: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(params: LazyItemScope, composer: Composer, flags: Int) {
        if (((flags and 0x51) xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags keep bits 0xe of index and always set 0x30; index 5 gives 4 or 0x30 =
            // 0x34.
            content.invoke(scope, composer, (index and 0xe) or 0x30)
        }
    }
}
