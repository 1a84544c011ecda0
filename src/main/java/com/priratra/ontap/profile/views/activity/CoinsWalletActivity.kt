/*
 * Shows the coins wallet screen. On creation it inflates the binding, connects view model LiveData
 * to handler objects and starts loading the coins and the days since the last sync. monthlyCoins
 * holds one model per period. addPeriodIfMissing fills gaps with zeroed placeholders, and
 * bindMonthRow writes one entry's earned, maximum, month header and percentage into the single
 * shared binding. Because onDestroy nulls the binding and the row code uses binding!!, rows may
 * only be bound while the activity is alive.
 */
package com.priratra.ontap.profile.views.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.dalnozo.DalnoZoViewModel
import app.kpi3.CoinsPagerAdapter
import app.profile.getCoins
import app.profile.CoinsViewModel
import app.profile.getNumberOfDaysSinceLastSync
import app.profile.callbacks.CoinsWalletRefreshAction
import app.profile.callbacks.CoinsWalletQuantityDaysHandler
import app.profile.callbacks.CoinsWalletSyncResultHandler
import app.quaterix.ui.SwitchObserver
import events.EventObserver
import coins3.CoinsModel
import coins3.MonthlyCoinsModel
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.ActivityCoinsWalletBinding
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import formatting.formatNumber
import formatting.monthName
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.hide
import extensions.show
import java.text.DecimalFormat
import java.util.Locale

class CoinsWalletActivity : BaseRefreshTokenActivity() {
    /**
     * Set in onCreate and cleared in onDestroy. Members dereference it with !!, so a call after
     * destroy throws.
     */
    @JvmField var binding: ActivityCoinsWalletBinding? = null
    @JvmField var adapter: CoinsPagerAdapter? = null
    /**
     * Order matters: bindMonthRow treats the last index as the current month and every earlier one
     * as a previous month.
     */
    @JvmField val monthlyCoins = ArrayList<CoinsModel>()
    val viewModel by viewModel<CoinsViewModel>()
    val walletService: DalnoZoViewModel by inject()
    var firstLoad = true
    var lastRefreshMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinsWalletBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        //metrics
        pendingRequestId = this::class.java.simpleName

        val userName = intent.getStringExtra("userName")
        viewModel.lastSyncDate.value = userName
        viewModel.coins.observe(this, SwitchObserver(3, this))
        viewModel.syncStatus.observe(this, EventObserver(CoinsWalletSyncResultHandler(this)))

        viewModel.daysSinceLastSyncLiveData.observe(this, EventObserver(CoinsWalletQuantityDaysHandler(this)))
        binding!!.icBackToProfile.setOnClickListener { finish() }
        binding!!.dalnoZo.setSyncCallback(CoinsWalletRefreshAction(this))
        // Both jobs run in viewModelScope, so they follow the view model's lifetime rather than
        // the activity's. The days count runs on dispatcherIo, and the two jobs may finish in
        // either order.
        viewModel.viewModelScope.launch { viewModel.getCoins() }
        viewModel.viewModelScope.launch(viewModel.dispatcherIo) { viewModel.getNumberOfDaysSinceLastSync() }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Inserts a placeholder at index only when no entry already has this period, so repeated calls
     * never create duplicates. For example, with periods A and C, calling addPeriodIfMissing(1, B)
     * gives A, B, C, and calling it again changes nothing. index must lie between 0 and the list
     * size, or add throws.
     */
    fun addPeriodIfMissing(index: Int, period: String) {
        monthlyCoins.firstOrNull {
            it.period == period
        } ?: run {
            monthlyCoins.add(
                index,
                CoinsModel(
                    id = "",
                    period = period,
                    bdrId = "",
                    vendorId = "",
                    maxCoins = 0,
                    totalCoinsEarned = 0,
                    multiplier = 1,
                    monthlyCoins = MonthlyCoinsModel(
                        maxCoins = 0,
                        totalCoinsEarned = 0,
                    ),
                    dailyCoins = emptyList(),
                )
            )
        }
    }

    /**
     * i must be a valid index into monthlyCoins. Every call overwrites the same views and returns
     * the same binding, so only the most recently bound row stays visible.
     */
    fun bindMonthRow(i: Int): ActivityCoinsWalletBinding {
        val coinsModel = monthlyCoins[i]
        val month =
            monthName(0, 2, this, coinsModel.period)
        // Only a positive earned count is formatted; zero or a negative count shows dashes.
        binding!!.tvEarnedCoins.text = if (coinsModel.totalCoinsEarned.toString()
                .isNotEmpty()
            && coinsModel.totalCoinsEarned > 0
        )
            "${coinsModel.totalCoinsEarned.formatNumber()}"
        else
            "------"

        // Follows the same rule as the earned count, with a "/ " prefix; a placeholder shows "/
        // ------".
        binding!!.tvTotalMonthCoins.text =
            if (coinsModel.maxCoins.toString().isNotEmpty() && coinsModel.maxCoins > 0)
                "/ ${coinsModel.maxCoins.formatNumber()}"
            else
                "/ ------"

        binding!!.tvHeaderMonth.text = getString(R.string.coin_month_header_name).format(month)
        val withMaxCoins =
            coinsModel.maxCoins.toString().isNotEmpty()
        // The percentage is shown only when maxCoins is positive, which also rules out a division
        // by zero below.
        if (withMaxCoins && coinsModel.maxCoins > 0) {
            var formatProgress: String?
            if (i == monthlyCoins.size - 1) {
                formatProgress = getString(R.string.coins_current_month_percentage)
            } else {
                formatProgress = getString(R.string.coins_preview_month_percentage)
            }
            // English is the only language that gets "."; every other language gets ",".
            val decimalChar = if (Locale.getDefault().language == "en") {
                "."
            } else {
                ","
            }
            // Computes earned divided by max times 100 in float, with at most one decimal. For
            // example, 150 of 400 gives 37.5, shown as "37,5" outside English, and 400 of 400
            // gives "100", which has no separator to replace.
            val formatVal = DecimalFormat("#.#")
                .format(coinsModel.totalCoinsEarned.toFloat().div(coinsModel.maxCoins).times(100))
                .toString()
            // The chosen resource string receives the formatted value as its only argument.
            formatProgress = String.format(
                formatProgress,
                formatVal.replace(".", decimalChar)
            )
            binding!!.tvPercentage.text = formatProgress
            binding!!.tvPercentage.show()
        } else {
            binding!!.tvPercentage.hide()
        }
        return binding!!
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
