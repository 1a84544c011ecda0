/*
 * Lists coverage items, with each row showing a thumbs-up or thumbs-down icon and the item's name.
 * Items come in through ListAdapter's submitted list and are diffed by equality. Each row is a
 * data-bound layout whose binding the holder keeps for onBindViewHolder.
 */
package app.midalin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.CoverageModel
import app.ui.binding.IconTextItemBinding
import com.priratra.beesforce.R

class CoverageItemsAdapter : ListAdapter<CoverageModel, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The binding is inflated unattached because RecyclerView attaches rows itself, and null
        // means no custom binding component.
        return CoverageItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.poc_profile_kpi_type_coverage_item,
                parent,
                false,
                null
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast works because onCreateViewHolder only creates CoverageItemViewHolder.
        holder as CoverageItemViewHolder
        val item = getItem(position)
        val binding = holder.binding
        with(binding) {

            binding.apply {
                with(galriBexKpiCoverageItemStatusIcon) {
                    // wasConsumed picks both the icon and its matching content description, so
                    // screen readers announce the same state the icon shows.
                    val thumbResId =
                        if (item.wasConsumed()) {
                            R.drawable.poc_profile_ic_thumb_up
                        } else {
                            R.drawable.poc_profile_ic_thumb_down
                        }

                    val labelResId = if (item.wasConsumed()) {
                        R.string.poc_profile_coverage_image_description_thumb_up
                    } else {
                        R.string.poc_profile_coverage_image_description_thumb_down
                    }
                    val contentDescription = context.getString(labelResId)

                    setImageResource(thumbResId)
                    setContentDescription(contentDescription)
                }

                with(textView) {
                    text = item.name
                }
            }
        }
    }

    companion object {
        /**
         * Items count as the same only when they are fully equal, so a changed name is handled as
         * a remove plus an insert rather than a rebind in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CoverageModel>() {
            override fun areItemsTheSame(oldItem: CoverageModel, newItem: CoverageModel) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: CoverageModel, newItem: CoverageModel) =
                oldItem == newItem
        }
    }

    class CoverageItemViewHolder(
        val binding: IconTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
