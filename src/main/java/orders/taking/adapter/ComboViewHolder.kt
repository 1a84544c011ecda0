/*
 * Holds a combo row's binding together with the counter and max-quantity callbacks that
 * ComboListAdapter reads when binding it.
 */
package orders.taking.adapter

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.databinding.ComboItemBinding

class ComboViewHolder(
    val binding: ComboItemBinding,
    val counterChangeCallback: (Int, String) -> Unit,
    val maxQuantityReachedCallback: (Boolean) -> Unit
) :
    RecyclerView.ViewHolder(binding.root)
