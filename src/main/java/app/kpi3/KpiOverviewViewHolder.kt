/*
 * Holds the binding that KpiOverviewAdapter fills with a title and an icon.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.databinding.KpiItemBinding

class KpiOverviewViewHolder(
    val binding: KpiItemBinding
) : RecyclerView.ViewHolder(binding.root)
