/*
 * A card click that does nothing, used as the adapter's default until a real callback is set.
 */
package galribex.view

import cards.Card

internal object NoOpCardAction : (Card) -> Unit {
    override fun invoke(card: Card) {}
}
