/*
 * Holds today's row binding; CoinsAdapter shows an empty or filled summary there.
 */
package app.kpi3

import com.priratra.beesforce.databinding.CoinsTodayBinding

class TodayCoinsViewHolder(val binding: CoinsTodayBinding) : CoinsBaseViewHolder(binding.root)
