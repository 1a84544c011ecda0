package app.kpi3

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.SyviRelModel

/**
 * This is the common base so any KPI row layout binds from one SyviRelModel.
 */
abstract class KpiBaseViewHolder(
    itemRoot: CardView
) : RecyclerView.ViewHolder(itemRoot) {

    abstract fun bind(syviRelModel: SyviRelModel)

}
