/*
 * Holds the daily row binding that CoinsAdapter fills for non-special coin days.
 */
package app.kpi3

import com.priratra.beesforce.databinding.CoinsDailyBinding

class DailyCoinsViewHolder(val binding: CoinsDailyBinding) : CoinsBaseViewHolder(binding.root)
