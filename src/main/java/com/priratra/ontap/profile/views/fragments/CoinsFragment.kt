/*
 * Turns one month of coin results into a scrollable list. The CoinsModel comes lazily from the
 * fragment arguments, and onViewCreated builds a monthly summary item followed by one CoinDay per
 * calendar day. Each day is typed by its coins, its bonus flag and, in the current month only, its
 * position relative to today. The list goes to a CoinsAdapter with the model's multiplier; without
 * daily entries an empty state is shown instead. The Parcelable side writes and reads one int and
 * carries no fragment state.
 */
package com.priratra.ontap.profile.views.fragments

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.callbacks.FragmentActionClickListener
import coins3.CoinsModel
import coins3.DailyCoinsModel
import app.callbacks.CoinsScrollListener
import app.callbacks.ShowBottomSheetAction
import app.coins.CoinDay
import app.coins.CoinDayType
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.FragmentCoinsBinding
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import app.device.capitalizeWords
import emptystate.EmptyState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.kpi3.CoinsAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.profile.CoinsViewModel
import app.perf.resolveScreenName
import views.ViewUtils

/**
 * Shows the daily coin history of one month.
 *
 * The fragment reads a [CoinsModel] from its arguments and turns it into a
 * [CoinDay] list for [CoinsAdapter], headed by a monthly summary item.
 */
class CoinsFragment : Fragment(), Parcelable {

    // ── dependencies ────────────────────────────────────────────────────

    val coinsViewModel by sharedViewModel<CoinsViewModel>()

    // ── lateinit views / bindings ────────────────────────────────────────

    var viewBinding: FragmentCoinsBinding? = null
    /**
     * Assigned only in onViewCreated when daily data exists, so in the empty-state case any access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var coinsAdapter: CoinsAdapter
    /**
     * Like coinsAdapter, this is initialised only on the daily-data path of onViewCreated.
     */
    lateinit var recyclerLayoutManager: VisibleItemImprovedLayoutManager

    // ── private helpers ─────────────────────────────────────────────────

    /**
     * Constructs a single [CoinDay] with the canonical formatted date string.
     *
     * Date formatting uses pattern `EEEE, MMMM d` to produce e.g. "Monday, July 10".
     */
    private fun forgeDayItem(
        totalCoinsToEarn: Int = 0,
        totalCoinsEarned: Int = 0,
        bonus: Boolean = false,
        calendarDate: Date = Date(),
        type: CoinDayType,
    ): CoinDay {
        // The day number is the date formatted with pattern "d" and parsed back, so 5 March gives
        // 5. Both formatters use the default locale. The monthly summary item relies on the
        // default Date(), which is the current moment.
        return CoinDay(
            DailyCoinsModel(
                day = SimpleDateFormat("d").format(calendarDate).capitalizeWords().toInt(),
                maxCoins = totalCoinsToEarn,
                totalCoinsEarned = totalCoinsEarned,
                bonus = bonus
            ),
            SimpleDateFormat("EEEE, MMMM d").format(calendarDate).capitalizeWords(),
            type
        )
    }

    // ── lifecycle callbacks ─────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentCoinsBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    /**
     * Clearing the binding here stops the destroyed view hierarchy from being retained. Any later
     * viewBinding!! before the next onCreateView would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Clears the binding again in case onDestroy runs without a preceding onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")

        viewBinding!!.btnGoTop.setOnClickListener(FragmentActionClickListener(this, 2))

        // The scroll listener is attached before the data check, so it is present in both the list
        // and empty-state cases.
        viewBinding!!.recyclerCoins.addOnScrollListener(CoinsScrollListener(this))

        // Daily breakdown: render one cell per calendar day in this month
        if (coinsData?.dailyCoins?.isNotEmpty() == true) {
            recyclerLayoutManager = VisibleItemImprovedLayoutManager(requireContext())

            // Order matters to the adapter: the summary item is at position 0, followed by days 1
            // to month length in ascending order.
            val dailyCoinsList = ArrayList<CoinDay>().apply {
                // Summary cell at position 0 — shows monthly totals
                coinsData?.let { coinsEarned ->
                    add(
                        forgeDayItem(
                            totalCoinsToEarn = coinsEarned.monthlyCoins?.maxCoins ?: 0,
                            totalCoinsEarned = coinsEarned.monthlyCoins?.totalCoinsEarned ?: 0,
                            type = CoinDayType.Monthly
                        )
                    )
                }

                // The period string has the form "MM/yyyy"
                coinsData?.let {
                    // Period "03/2024" splits into ["03", "2024"], so calendarFrom is 3. A period
                    // without a slash makes the index access throw.
                    val periodFormat = it.period.split("/")
                    val calendarFrom = Integer.parseInt(periodFormat[0])
                    // One is added because the loops use `1 until`. February 2024 has 29 days,
                    // which gives 30, so days 1 through 29 are produced.
                    val calendarLastDay = YearMonth.of(Integer.parseInt(periodFormat[1]), calendarFrom).lengthOfMonth() + 1

                    // The apply receiver is the current date, so the bare get calls below read
                    // today's month and year.
                    Calendar.getInstance().apply {
                        // The cursor is parsed from the period, so it starts on the first day of
                        // that month. It is advanced once per loop pass, which keeps its date
                        // equal to calendarDay.
                        val periodCalendar = Calendar.getInstance().also { temp ->
                            val myFormat = "MM/yyyy"
                            val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
                            // parse throws ParseException on text that does not match "MM/yyyy".
                            temp.time = sdf.parse(it.period) as Date
                        }

                        // Calendar.MONTH is zero-based, so one is added to compare it with the
                        // one-based period month.
                        val checkTodayCalendar = get(Calendar.MONTH).plus(1)

                        // This branch handles only the month and year matching today; every other
                        // period goes to the else branch below.
                        if (checkTodayCalendar == calendarFrom && get(Calendar.YEAR) == Integer.parseInt(periodFormat[1])) {
                            // Merge real coin totals with virtual "unworked" placeholders
                            (1 until calendarLastDay).forEach { calendarDay ->
                                val coinsDestination = this@CoinsFragment.coinsData
                                    ?.dailyCoins
                                    ?.find { coinsDesiteName -> coinsDesiteName.day == calendarDay }

                                // Type precedence is: today wins; otherwise an entry with zero
                                // coins is Missed even if it has the bonus flag; a bonus entry is
                                // PowerDay; any other entry is Active.
                                add(
                                    forgeDayItem(
                                        totalCoinsToEarn = coinsDestination?.maxCoins ?: 0,
                                        totalCoinsEarned = coinsDestination?.totalCoinsEarned ?: 0,
                                        bonus = coinsDestination?.bonus ?: false,
                                        calendarDate = periodCalendar.time,
                                        type = if (DateUtils.isToday(periodCalendar.time.time)) {
                                            // DateUtils.isToday compares the cursor's day against
                                            // the current date in the device time zone.
                                            CoinDayType.Today
                                        } else {
                                            coinsDestination?.let {
                                                when {
                                                    coinsDestination.totalCoinsEarned == 0 -> CoinDayType.Missed
                                                    coinsDestination.bonus -> CoinDayType.PowerDay
                                                    else -> CoinDayType.Active
                                                }
                                            } ?: when {
                                                // Days without an entry are split around today. If
                                                // today is the 10th, a missing 12th is
                                                // UnworkedFuture and a missing 8th is
                                                // UnworkedPrevious.
                                                calendarDay > LocalDate.now().dayOfMonth -> CoinDayType.UnworkedFuture
                                                else -> CoinDayType.UnworkedPrevious
                                            }
                                        }
                                    )
                                )

                                // Advance cursor by one calendar day
                                periodCalendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                        } else {
                            // Other month — days without coins are shown as unworked
                            (1 until calendarLastDay).forEach { calendarDay ->
                                val coinsDestination = this@CoinsFragment.coinsData
                                    ?.dailyCoins
                                    ?.find { it.day == calendarDay }

                                // Outside the current month no day is Today or UnworkedFuture, so
                                // every day without an entry becomes UnworkedPrevious.
                                add(
                                    forgeDayItem(
                                        totalCoinsToEarn = coinsDestination?.maxCoins ?: 0,
                                        totalCoinsEarned = coinsDestination?.totalCoinsEarned ?: 0,
                                        bonus = coinsDestination?.bonus ?: false,
                                        calendarDate = periodCalendar.time,
                                        type = coinsDestination?.let {
                                            when {
                                                coinsDestination.totalCoinsEarned == 0 -> CoinDayType.Missed
                                                coinsDestination.bonus -> CoinDayType.PowerDay
                                                else -> CoinDayType.Active
                                            }
                                        } ?: CoinDayType.UnworkedPrevious
                                    )
                                )

                                // Keeps the cursor date aligned with calendarDay, exactly as in
                                // the current-month loop.
                                periodCalendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                        }
                    }
                }
            }

            // Flag the last item of the list
            dailyCoinsList.last().hidden = true

            // Falls back to 1 when the model carries no multiplier.
            val coinsMultiplier: Int = coinsData?.multiplier ?: 1
            val showBottomSheetAction = ShowBottomSheetAction(this)

            // The adapter receives the multiplier and a bottom-sheet action bound to this
            // fragment.
            coinsAdapter = CoinsAdapter(
                coinsMultiplier,
                showBottomSheetAction,
            )

            with(viewBinding!!) {
                recyclerCoins.adapter = coinsAdapter
                recyclerCoins.layoutManager = recyclerLayoutManager
            }

            // The list is submitted after the adapter and layout manager are set on the
            // RecyclerView.
            coinsAdapter.submitList(dailyCoinsList)
        } else {
            // Reached when coinsData is null or its dailyCoins are null or empty. The RecyclerView
            // then gets no adapter.
            with(viewBinding!!.stateLayout) {
                ViewUtils.show(this)

                setState(
                    EmptyState(
                        messageRes = R.string.coins_error_no_data,
                        iconRes = R.drawable.opzz
                    )
                )
            }
        }
    }

    // ── companion object ────────────────────────────────────────────────

    companion object {

        /** Parcelable creator for [CoinsFragment]. */
        @JvmField
        val CREATOR: Parcelable.Creator<CoinsFragment> = object : Parcelable.Creator<CoinsFragment> {
            // Consumes the single int that writeToParcel wrote and returns a fresh fragment. That
            // fragment has no arguments, so its coinsData resolves to null.
            override fun createFromParcel(source: Parcel): CoinsFragment {
                source.readInt()
                return CoinsFragment()
            }

            override fun newArray(size: Int): Array<CoinsFragment?> = arrayOfNulls(size)
        }
    }

    // ── public helpers ──────────────────────────────────────────────────

    private val coinsData: CoinsModel? by lazy {
        // Evaluated once, on first access. A missing key or a value that is not a CoinsModel
        // yields null, and arguments replaced afterwards are not seen.
        arguments?.getParcelable<Parcelable>("COINS_MODEL_EXTRA") as? CoinsModel
    }

    /**
     * Returns the coins data passed to this fragment, or `null` if the arguments
     * hold no [CoinsModel].
     */
    fun getCoinsModel(): CoinsModel? = coinsData

    // ── parcelable lifecycle ────────────────────────────────────────────

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only a constant marker is written, which createFromParcel reads back and discards.
        dest.writeInt(1)
    }
}
