/*
 * Shows the KPI screen for one account and visit. onCreateView inflates the layout by hand, checks
 * that each required child view exists, and wraps the views in a FlexibleKpiFragmentBinding;
 * onDestroyView releases that binding. onViewCreated gets a view model from Koin using the account
 * and visit read from the fragment arguments, renders each state the view model posts, and reloads
 * after a sync that succeeded. It then posts a shimmer item and launches the collection of KPI
 * states in the view model's scope. Every view callback dereferences the binding with !!, so it
 * must only run between onCreateView and onDestroyView.
 */
package com.priratra.ontap.galribex.midalin.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.common.views.sync.DalnoZo
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.uitoolkit.button.BFIconButton
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.binding.FlexibleKpiFragmentBinding
import kotlinx.coroutines.launch
import app.ui.list.ShimmerItem
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import functional.UnitFunction as SyncOrigin
import app.midalin.listeners.FlexibleKpiReloadAction
import app.midalin.listeners.FlexibleKpiViewModel
import app.midalin.listeners.collectStateOfFlexibleKpis
import app.midalin.listeners.triggerSync
import app.ui.callbacks2.MultiFragmentObserver
import app.visit2.VisitModel

/**
 * These keys must equal the literal strings MetricsAndKpisActivity writes into the arguments
 * bundle, because these constants are private and that file cannot refer to them.
 */
private const val VISIT_MODEL_ARGUMENT_KEY = "VISIT_MODEL_BUNDLE"
private const val ACCOUNT_MODEL_ARGUMENT_KEY = "ACCOUNT_MODEL_BUNDLE"

class FlexibleKpiFragment : Fragment() {

    /**
     * Resolved once, on first access; it is null when there are no arguments, the key is absent,
     * or the stored Parcelable is not a VisitModel, since as? gives null.
     */
    private val visitModel: VisitModel? by lazy {
        arguments?.getParcelable<Parcelable>(VISIT_MODEL_ARGUMENT_KEY) as? VisitModel
    }

    private val accountModel: AccountModel? by lazy {
        arguments?.getParcelable<Parcelable>(ACCOUNT_MODEL_ARGUMENT_KEY) as? AccountModel
    }

    /**
     * Non-null only from the end of onCreateView until onDestroyView.
     */
    @JvmField var binding: FlexibleKpiFragmentBinding? = null

    // View model
    lateinit var flexibleKpiViewModel: FlexibleKpiViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_poc_metric_and_kpi, container, false)
        // Each required lookup throws a NullPointerException naming the missing id, so a layout
        // without that view fails here at inflation rather than later on first use.
        val btnBackMetricsAndKPIs = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_back_metrics_and_KPIs)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_back_metrics_and_KPIs)
            )
        // The container and the title are only checked for presence; neither is passed to the
        // binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, com.instabug.all.R.id.container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(com.instabug.all.R.id.container)
            )
        val dalnoZo = ViewBindings.findChildViewById<DalnoZo>(view, R.id.contextual_sync)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.contextual_sync)
            )
        val goUpButton = ViewBindings.findChildViewById<BFIconButton>(view, R.id.go_up_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.go_up_button)
            )
        val metricsAndKPIsShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.metrics_and_kpis_shimmer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.metrics_and_kpis_shimmer)
            )
        val metricsAndKPIsState = ViewBindings.findChildViewById<StateLayout>(view, R.id.metrics_and_kpis_state)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.metrics_and_kpis_state)
            )
        val nestedScrollViewRecyclerParent =
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view_recycler_parent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.nested_scroll_view_recycler_parent)
                )
        val recyclerMetricsAndKPIs = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_metrics_and_KPIs)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_metrics_and_KPIs)
            )
        ViewBindings.findChildViewById<TextView>(view, R.id.title_metrics_and_KPIs)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title_metrics_and_KPIs)
            )
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        binding = FlexibleKpiFragmentBinding(
            root,
            btnBackMetricsAndKPIs,
            dalnoZo,
            goUpButton,
            metricsAndKPIsShimmer,
            metricsAndKPIsState,
            nestedScrollViewRecyclerParent,
            recyclerMetricsAndKPIs
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View Model
        flexibleKpiViewModel = getViewModel {
            // Either model may be null, and the view model's definition must accept its parameters
            // in this order: account first, then visit.
            parametersOf(accountModel, visitModel)
        }

        // Because delivery is tied to viewLifecycleOwner, observers stop after onDestroyView, so
        // binding!! is not reached once the binding is cleared.
        flexibleKpiViewModel.state.observe(viewLifecycleOwner) { viewState ->
            binding!!.renderState(viewState, listener = {})
        }

        // A sync that succeeded reloads the KPIs it stored.
        flexibleKpiViewModel.syncSuccess.observe(viewLifecycleOwner) {
            MultiFragmentObserver(this, 1).onChanged(it)
            // The reload runs only when the emitted value is true.
            if (it) FlexibleKpiReloadAction(this)()
        }

        binding!!.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding!!.dalnoZo.setOnSyncButtonClickListener(SyncOrigin)
        binding!!.dalnoZo.setSyncCallback(object : DalnoZo.SyncCallback {
            override fun onSyncCallback(backFunction: () -> Unit) {
                // The sync runs in viewModelScope, so it keeps going if the view is recreated and
                // is cancelled only when the view model is cleared; backFunction is not used here.
                flexibleKpiViewModel.viewModelScope.launch { flexibleKpiViewModel.triggerSync() }
            }
        })

        // Shimmer first, then the view model's work in its own scope
        flexibleKpiViewModel.stateLiveData.postValue(ShimmerItem())
        // The collection is tied to viewModelScope, not to the view lifecycle.
        flexibleKpiViewModel.viewModelScope.launch {
            flexibleKpiViewModel.collectStateOfFlexibleKpis()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
