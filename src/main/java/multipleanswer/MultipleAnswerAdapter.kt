/*
 * Shows a list of OptionModel entries as checkbox rows, each inflated from one layout and bound
 * from its current list item. The shared hasError flag is copied into every row as it binds, so
 * callers set the flag and then call notifyDataSetChanged to show or clear the error on all rows
 * at once. Check changes are handled by an OptionCheckedChangeListener built from the bound item
 * and this adapter.
 */
package multipleanswer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFCheckBox
import app.ui.binding3.CheckBoxRowBinding
import app.survey.task.OptionModel

class MultipleAnswerAdapter(
    val onCheckedChange: (BFCheckBox) -> Unit,
) : ListAdapter<OptionModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only in bindView, so a change has no visible effect until the rows are rebound.
     */
    var hasError: Boolean = false

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as CheckBoxViewHolder).bindView(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = CheckBoxViewHolder(
        CheckBoxRowBinding.bind(
            LayoutInflater.from(
                parent.context,
            ).inflate(R.layout.item_multiple_answer, parent, false),
        ),
    )

    inner class CheckBoxViewHolder(val binding: CheckBoxRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: OptionModel) {
            binding.checkBox.text = item.value
            // The old listener is removed before isChecked is set, so restoring a recycled row's
            // state does not fire the previous item's listener.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = item.isChecked
            binding.checkBox.hasError = hasError
            binding.checkBox.setOnCheckedChangeListener(OptionCheckedChangeListener(item, this@MultipleAnswerAdapter))
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OptionModel>() {
            override fun areItemsTheSame(oldItem: OptionModel, newItem: OptionModel): Boolean {
                return oldItem.optionId == newItem.optionId
            }

            override fun areContentsTheSame(oldItem: OptionModel, newItem: OptionModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
