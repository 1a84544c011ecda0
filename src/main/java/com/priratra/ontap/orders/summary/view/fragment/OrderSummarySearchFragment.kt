/*
 * Hosts the order-search screen: a toolbar search field with back and clear buttons above a tab
 * strip linked to a view pager whose pages come from OrderSummaryPagerAdapter. Its state lives in
 * an activity-scoped OrderSummarySearchViewModel, which is the same instance the list pages get,
 * so query and search state outlive this fragment. The binding is valid only between onCreateView
 * and onDestroyView. onDestroy resets paging and empties the query so the next search screen
 * starts fresh.
 */
package com.priratra.ontap.orders.summary.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.SearchTextWatcher
import app.ui.callbacks.TabConfigListener
import app.tabs.ViewPagerTabListener
import databinding.OrderSummarySearchBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import orders.summary.adapter.OrderSummaryPagerAdapter
import orders.summary.viewmodel.OrderSummarySearchViewModel

/**
 * Fragment that provides search functionality for order summaries with tabbed view.
 * Allows users to search through different order statuses using a viewpager.
 */
@Instrumented
class OrderSummarySearchFragment : Fragment() {

    private var _binding: OrderSummarySearchBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    val binding get() = _binding!!
    lateinit var orderSummarySearchTabAdapter: OrderSummaryPagerAdapter
    /**
     * activityViewModel scopes this to the host activity, so each list page inside the pager
     * shares this one instance.
     */
    val viewModel: OrderSummarySearchViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = OrderSummarySearchBinding.inflate(inflater, container, false)
        (requireActivity() as BaseRefreshTokenActivity).refreshProgressBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model belongs to the activity and survives this fragment, so its paging state
        // and query are cleared here by hand.
        viewModel.resetPagingState()
        viewModel.updateSearchQuery("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than at declaration, because the view lifecycle it is given exists
        // only once the view has been created.
        orderSummarySearchTabAdapter =
            OrderSummaryPagerAdapter(childFragmentManager, requireContext(), viewLifecycleOwner.lifecycle)

        binding.viewPager.adapter = orderSummarySearchTabAdapter

        // The third argument is autoRefresh; with false, tabs are not rebuilt when the adapter's
        // contents change.
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            false,
            TabConfigListener(this)
        ).attach()

        binding.tabs.addOnTabSelectedListener(ViewPagerTabListener(binding.viewPager))
        // Swiping is off, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        // Pages within four positions of the current one stay created, so their views and
        // observers are kept alive rather than rebuilt.
        binding.viewPager.offscreenPageLimit = 4

        // Setup toolbar and search functionality
        with(binding.toolbar) {
            ordersSearchEditText.addTextChangedListener(SearchTextWatcher(this@OrderSummarySearchFragment, this))
            backButton.setOnClickListener(ClickActionHandler(0, this@OrderSummarySearchFragment))
            clearButton.setOnClickListener(ClickDispatcher(this@OrderSummarySearchFragment, 0))
        }

        // Observe search active state changes
        viewModel.searchActive.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))

        // Give focus to the edittext
        binding.toolbar.ordersSearchEditText.requestFocus()
        // Falls back to the fragment's root view when ordersSearchEditText is null; the keyboard is
        // requested only if one of them exists.
        val target = binding.toolbar.ordersSearchEditText ?: this.view
        if (target != null) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
        }

    }

    companion object {
        const val defaultIndex = 0
    }
}
