/*
 * Holds the power-day row binding, the number for its multiplier text and the info-tap callback.
 */
package app.kpi3

import com.priratra.beesforce.databinding.CoinsPowerDayBinding

class PowerDayViewHolder(
    val binding: CoinsPowerDayBinding,
    val powerDay: Int,
    val openPowerDayCallback: () -> Unit,
) : CoinsBaseViewHolder(binding.root)
