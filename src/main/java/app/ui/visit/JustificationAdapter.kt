/*
 * RecyclerView adapter that shows one row per entry of optionsList and highlights one row as
 * selected. Binding compares each option's key with selectedKey. A match gets the check mark and
 * animated background. Any other row gets back the holder's captured default drawables, so a
 * recycled row does not keep an old highlight. Taps go through a debounced
 * JustificationClickLambda, which uses clickEnabled and selectedView to allow one selection
 * animation at a time. AnimationEndCallback then stores selectedJustification and calls
 * onAnimationFinished.
 */
package app.ui.visit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.JustificationItemBinding
import com.priratra.beesforce.R
import app.pridato.SelneDorOptionModel
import views.debouncedClick

class JustificationAdapter(
    var selectedJustification: SelneDorOptionModel?,
    val onAnimationFinished: () -> Unit,
    val onSelectionChanged: () -> Unit,
    val selectedKey: String?
) : RecyclerView.Adapter<JustificationAdapter.JustificationViewHolder>() {

    var selectedView: View? = null
    var clickEnabled: Boolean = true
    lateinit var binding: JustificationItemBinding
    /**
     * Must be assigned before the RecyclerView first asks for the item count or binds a row, or
     * the lateinit access throws.
     */
    lateinit var optionsList: List<SelneDorOptionModel>

    override fun onBindViewHolder(holder: JustificationViewHolder, position: Int) {
        val justification = optionsList[position]

        holder.binding.labelText.text = justification.description

        holder.itemView.apply {
            debouncedClick(JustificationClickLambda(this@JustificationAdapter, holder, justification))
            if (justification.key == selectedKey) {
                holder.binding.apply {
                    relativeLayoutItemRow?.setBackgroundResource(R.drawable.justification_anim_list_click)
                    imageView?.setImageResource(R.drawable.ic_check)
                }
                isSelected = true
                selectedView = this
            } else {
                holder.binding.apply {
                    relativeLayoutItemRow?.background = holder.defaultBackground
                    imageView?.setImageDrawable(holder.defaultImage)
                }
                isSelected = false
            }
        }
    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JustificationViewHolder {
        binding = JustificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return JustificationViewHolder(binding)
    }

    inner class JustificationViewHolder(internal val binding: JustificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal val adapter get() = this@JustificationAdapter
        /**
         * Captured when the holder is created, before any selection styling, so binding can
         * restore an unselected row.
         */
        internal val defaultBackground = binding.relativeLayoutItemRow?.background
        internal val defaultImage = binding.imageView?.drawable
    }
}
