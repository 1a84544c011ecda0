/*
 * Holds the pillars card binding; CategoryAdapter binds clicks with its own current callback.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.PillarModel
import com.priratra.beesforce.databinding.PillarsBinding

class PillarViewHolder(
    val binding: PillarsBinding,
    val onPillarClick: ((PillarModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root)
