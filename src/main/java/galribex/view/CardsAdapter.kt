/*
 * Shows a list of cards in a RecyclerView, binding each card's name and icon and passing the
 * tapped card to a click callback. The callback is read when a holder is created. Holders made
 * before onItemClick is set keep the do-nothing default.
 */
package galribex.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cards.Card
import com.priratra.beesforce.databinding.GalriBexDetailsCardRevampBinding

class CardsAdapter(internal val items: ArrayList<Card>) :
    RecyclerView.Adapter<CardsAdapter.CardViewHolder>() {

    override fun onBindViewHolder(cardViewHolder: CardViewHolder, position: Int) = cardViewHolder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardViewHolder(
            GalriBexDetailsCardRevampBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )

    /**
     * Assign this before the list first creates holders, because existing holders are not updated.
     */
    var onItemClick: (Card) -> Unit = NoOpCardAction

    override fun getItemCount(): Int = items.size

    class CardViewHolder(
        internal val binding: GalriBexDetailsCardRevampBinding,
        val callback: (Card) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: Card) {
            binding.detailsCardName.text = card.name
            binding.detailsCardIcon.setImageResource(card.icon)
            // The listener captures this card, so a rebound holder replaces it with one for its
            // new card.
            binding.root.setOnClickListener { callback(card) }
        }

        companion object {
            internal const val TYPE = 0
        }
    }
}
