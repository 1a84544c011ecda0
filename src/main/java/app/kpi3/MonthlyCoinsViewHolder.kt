/*
 * Holds the monthly row binding; CoinsAdapter fills its two coin text views.
 */
package app.kpi3

import com.priratra.beesforce.databinding.CoinsMonthlyBinding

class MonthlyCoinsViewHolder(val binding: CoinsMonthlyBinding) : CoinsBaseViewHolder(binding.root)
