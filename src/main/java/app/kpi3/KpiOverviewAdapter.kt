/*
 * Shows a fixed list of KpiOverviewItem entries, one row each with a title and an icon. Every row
 * uses the same layout, so viewType is ignored and onBindViewHolder casts each holder to
 * KpiOverviewViewHolder. The list is taken once in the constructor, and the adapter offers no way
 * to replace it, so changing rows means building a new adapter.
 */
package app.kpi3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.kpi3.model.KpiOverviewItem
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.KpiItemBinding

class KpiOverviewAdapter(
    private val kpis: List<KpiOverviewItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = kpis.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val kpiModel = kpis[position]
        val viewHolder = holder as KpiOverviewViewHolder
        val binding = viewHolder.binding
        binding.kpiTitle.text = kpiModel.title
        binding.kpiIcon.setImageResource(kpiModel.iconRes)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.variable_compensation_overview_kpis, parent, false)
        return KpiOverviewViewHolder(KpiItemBinding.bind(v))
    }
}
