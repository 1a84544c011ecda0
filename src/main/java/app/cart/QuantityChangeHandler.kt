/*
 * Forwards its single argument to onQuantityChanged along with the stored itemCount and
 * maxQuantity.
 */
package app.cart

class QuantityChangeHandler(
    val onQuantityChanged: (Int, Int, Int) -> Unit,
    val itemCount: Int,
    val maxQuantity: Int
) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        onQuantityChanged(id, itemCount, maxQuantity)
    }
}
