/*
 * Holds the binding of one KPI breakdown row so the adapter can fill its views.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import app.kpi3.databinding.ItemTargetBreakdownBinding

class KpiViewHolder(val binding: ItemTargetBreakdownBinding) :
    RecyclerView.ViewHolder(binding.root)
