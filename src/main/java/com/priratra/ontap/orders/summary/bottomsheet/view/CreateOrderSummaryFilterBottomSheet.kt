/*
 * Bottom-sheet dialog for sorting and filtering the order summary. Its state lives in an
 * OrdersSummaryViewModel shared with the host activity, so the sheet renders and edits that state:
 * LiveData observers push sort, status items, placement choice and the apply state into the views,
 * while radio, checkbox and adapter callbacks write user choices back. The view is built by hand
 * in onCreateView, then onViewCreated resets filters, wires the buttons, attaches observers and
 * finally installs change listeners. Apply commits filters and dismisses, clear resets them, and
 * cancel is handled by DismissOrConfirmClickListener.
 */
package com.priratra.ontap.orders.summary.bottomsheet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import com.priratra.ontap.uitoolkit.button.BFCheckBox
import com.priratra.ontap.uitoolkit.button.BFRadioButton
import com.priratra.ontap.uitoolkit.button.BFTextLink
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.listeners.DismissOrConfirmClickListener
import app.ui.listeners.FilterRadioListener
import app.ui.listeners.ObserverDispatcher
import app.ui.listeners.PrimaryFilterCheckListener
import app.ui.listeners.SecondaryFilterCheckListener
import orders.summary.adapter.OrderSummaryStatusAdapter
import ordersbinding.FragmentCreateOrderSummaryFilterBottomSheetBinding
import orders.summary.viewmodel.OrdersSummaryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import filters.DateSortOption
import filters.orderByBdr
import filters.orderByPoc
import app.animation.ViewAnimations.setDebouncedClickListener

class CreateOrderSummaryFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; touching it earlier, such as from applySortSelection before the
     * view exists, throws.
     */
    lateinit var binding: FragmentCreateOrderSummaryFilterBottomSheetBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so CheckStateFilterFunction reading
     * sheet.viewModel sees the same instance.
     */
    val viewModel: OrdersSummaryViewModel by sharedViewModel()

    /**
     * Built on first access in onViewCreated; its callback holds this sheet so status toggles land
     * in viewModel.selectedOrders through CheckStateFilterFunction.
     */
    private val filterAdapter by lazy {
        OrderSummaryStatusAdapter(CheckStateFilterFunction(this@CreateOrderSummaryFilterBottomSheet))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the transparent theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_create_order_summary_filter_bottom_sheet, container, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = inflate.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // missingView returns Nothing, so each elvis leaves a non-null view type without a cast.
        val applyOrderSummaryFilter = ViewBindings.findChildViewById<BFButton>(inflate, R.id.apply_order_summary_filter)
            ?: missingView(R.id.apply_order_summary_filter)
        val bfCheckBoxOrderPlacedByBdr =
            ViewBindings.findChildViewById<BFCheckBox>(inflate, R.id.bf_check_box_order_placed_by_bdr)
                ?: missingView(R.id.bf_check_box_order_placed_by_bdr)
        val bfCheckBoxOrderPlacedByPoc =
            ViewBindings.findChildViewById<BFCheckBox>(inflate, R.id.bf_check_box_order_placed_by_poc)
                ?: missingView(R.id.bf_check_box_order_placed_by_poc)
        // Views not passed to the binding are still looked up so a layout missing any of them
        // fails here rather than later.
        ViewBindings.findChildViewById<View>(inflate, R.id.bottom_button_divider)
            ?: missingView(R.id.bottom_button_divider)
        ViewBindings.findChildViewById<View>(inflate, R.id.bottom_sheet_holder)
            ?: missingView(R.id.bottom_sheet_holder)
        val cancelOrderSummaryFilter =
            ViewBindings.findChildViewById<BFButton>(inflate, R.id.cancel_order_summary_filter)
                ?: missingView(R.id.cancel_order_summary_filter)
        val clearAllFilters = ViewBindings.findChildViewById<BFTextLink>(inflate, R.id.clear_all_filters)
            ?: missingView(R.id.clear_all_filters)
        val deliveryDateClosest = ViewBindings.findChildViewById<BFRadioButton>(inflate, R.id.delivery_date_closest)
            ?: missingView(R.id.delivery_date_closest)
        ViewBindings.findChildViewById<BFRadioButton>(inflate, R.id.delivery_date_farthest)
            ?: missingView(R.id.delivery_date_farthest)
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.filter_bottom_sheet)
            ?: missingView(R.id.filter_bottom_sheet)
        ViewBindings.findChildViewById<Group>(inflate, R.id.group_order_placement)
            ?: missingView(R.id.group_order_placement)
        val groupOrderStatus = ViewBindings.findChildViewById<Group>(inflate, R.id.group_order_status)
            ?: missingView(R.id.group_order_status)
        val orderDateNewest = ViewBindings.findChildViewById<BFRadioButton>(inflate, R.id.order_date_newest)
            ?: missingView(R.id.order_date_newest)
        ViewBindings.findChildViewById<BFRadioButton>(inflate, R.id.order_date_oldest)
            ?: missingView(R.id.order_date_oldest)
        val recyclerViewCheckBox = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.recyclerView_checkBox)
            ?: missingView(R.id.recyclerView_checkBox)
        val sortByFilterRadioGroup =
            ViewBindings.findChildViewById<RadioGroup>(inflate, R.id.sort_by_filter_radio_group)
                ?: missingView(R.id.sort_by_filter_radio_group)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.sub_title_sort_by_order_placement)
            ?: missingView(R.id.sub_title_sort_by_order_placement)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.sub_tittle_sort_by)
            ?: missingView(R.id.sub_tittle_sort_by)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.sub_tittle_sort_by_status)
            ?: missingView(R.id.sub_tittle_sort_by_status)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.textview_order_placed_by_bdr)
            ?: missingView(R.id.textview_order_placed_by_bdr)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.textview_order_placed_by_poc)
            ?: missingView(R.id.textview_order_placed_by_poc)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.tittle_sort_and_filter)
            ?: missingView(R.id.tittle_sort_and_filter)

        // Only the root and the ten child views the sheet reads or wires are kept; the root cast
        // assumes the layout's top element is a ConstraintLayout.
        binding = FragmentCreateOrderSummaryFilterBottomSheetBinding(
            inflate as ConstraintLayout,
            applyOrderSummaryFilter,
            bfCheckBoxOrderPlacedByBdr,
            bfCheckBoxOrderPlacedByPoc,
            cancelOrderSummaryFilter,
            clearAllFilters,
            deliveryDateClosest,
            groupOrderStatus,
            orderDateNewest,
            recyclerViewCheckBox,
            sortByFilterRadioGroup
        )
        return inflate
    }

    /**
     * Maps a radio ID to a DateSortOption and stores it with setSort; a null argument falls back
     * to the group's current selection. Any ID outside the four buttons, including -1 when nothing
     * is checked, becomes ORDER_DATE_NEWEST, e.g. applySortSelection(null) with no checked button
     * sets ORDER_DATE_NEWEST.
     */
    fun applySortSelection(sortRadioButtonId: Int?) {
        val checkedId = sortRadioButtonId ?: binding.sortByFilterRadioGroup.checkedRadioButtonId
        val sortOption = when (checkedId) {
            R.id.delivery_date_farthest -> DateSortOption.DELIVERY_DATE_FARTHEST
            R.id.order_date_oldest -> DateSortOption.ORDER_DATE_OLDEST
            R.id.delivery_date_closest -> DateSortOption.DELIVERY_DATE_CLOSEST
            R.id.order_date_newest -> DateSortOption.ORDER_DATE_NEWEST
            else -> DateSortOption.ORDER_DATE_NEWEST
        }
        viewModel.setSort(sortOption)
    }

    override fun onStart() {
        super.onStart()
        // The dialog places this fragment's view inside the bottom-sheet container, so its parent
        // is what BottomSheetBehavior controls; that parent exists once the dialog's view is
        // attached, which onStart guarantees.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Open the sheet fully expanded
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With collapsing skipped, dragging down from expanded hides the sheet instead of stopping
        // at peek height.
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any observer below is registered; the observers get their first values
        // only once the view lifecycle starts, after this method returns.
        viewModel.resetFilters()
        binding.cancelOrderSummaryFilter.setOnClickListener(DismissOrConfirmClickListener(this, 0))
        binding.applyOrderSummaryFilter.setDebouncedClickListener {
            viewModel.applyFilters()
            dismiss()
        }
        binding.clearAllFilters.setDebouncedClickListener {
            viewModel.clearFilters()
        }
        // The mapping is the inverse of applySortSelection and covers every DateSortOption, so a
        // new enum value must be added in both places.
        viewModel.sort.observe(viewLifecycleOwner) { sort ->
            binding.sortByFilterRadioGroup.check(
                when (sort) {
                    DateSortOption.ORDER_DATE_NEWEST         -> R.id.order_date_newest
                    DateSortOption.ORDER_DATE_OLDEST         -> R.id.order_date_oldest
                    DateSortOption.DELIVERY_DATE_CLOSEST     -> R.id.delivery_date_closest
                    DateSortOption.DELIVERY_DATE_FARTHEST    -> R.id.delivery_date_farthest
                })
        }

        viewModel.visibleOrders.observe(viewLifecycleOwner) {
            filterAdapter.submitList(it)
        }

        // Setting isChecked fires the checkbox listeners attached at the end of this method
        // whenever the value actually changes, so programmatic updates also reach
        // PrimaryFilterCheckListener and SecondaryFilterCheckListener.
        viewModel.filterChoice.observe(viewLifecycleOwner) { choice ->
            binding.bfCheckBoxOrderPlacedByBdr.isChecked = choice.orderByBdr
            binding.bfCheckBoxOrderPlacedByPoc.isChecked = choice.orderByPoc
        }

        viewModel.canApply.observe(viewLifecycleOwner, ObserverDispatcher(0, this))

        // Listeners are installed after the observers; because LiveData only dispatches once the
        // view lifecycle is started, they are in place before the first observed value reaches the
        // views.
        binding.recyclerViewCheckBox.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewCheckBox.adapter = filterAdapter
        binding.sortByFilterRadioGroup.setOnCheckedChangeListener(FilterRadioListener(this))
        binding.bfCheckBoxOrderPlacedByBdr.setOnCheckedChangeListener(PrimaryFilterCheckListener(this))
        binding.bfCheckBoxOrderPlacedByPoc.setOnCheckedChangeListener(SecondaryFilterCheckListener(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
