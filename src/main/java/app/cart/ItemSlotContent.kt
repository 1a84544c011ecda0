package app.cart

import kotlin.jvm.internal.Lambda

class ItemSlotContent(
    val content: (y.h_2, i0.g_2, Int) -> Unit,
    val scope: y.h_2,
    val changed: Int
) : Lambda<Unit>(3), Function3<z.d_2, i0.g_2, Int, Unit> {
    override fun invoke(
        lazyItemScope: z.d_2,
        composer: i0.g_2,
        itemChanged: Int
    ) {
        if ((itemChanged and 81 xor 16) == 0 && composer.e()) {
            composer.w()
        } else {
            // Keeps the captured scope bits and puts 48 in the second slot.
            content(scope, composer, changed and 14 or 48)
        }
    }
}
