/*
 * Inflates a details screen whose only content is a RecyclerView of shortcut cards, and fills it
 * from flags on an activity-scoped CardsVisibilityViewModel. onCreateView first checks the layout
 * and asks the host activity to refresh its progress bar. It then may observe the view model's
 * visibilityState, builds the card list in a fixed order, and hands it to a CardsAdapter whose
 * clicks go to a CardClickAction built from this fragment. The visit and account models are read
 * lazily from the fragment arguments and, like the injected OrderNavigator, are internal members;
 * CardClickAction and VisitDetailsLaunchAction both receive this fragment.
 */
package com.priratra.ontap.galribex.galribex.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cards.Card as CardEntity
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import app.ui.binding.ListContainerBinding
import orders.navigation.OrderNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import galribex.view.CardClickAction
import galribex.view.CardsAdapter
import galribex.view.CardsVisibilityViewModel
import galribex.view.VisitDetailsLaunchAction
import events.EventObserver
import app.visit2.VisitModel

internal class GalriBexDetailsRevampFragment : Fragment() {

    /**
     * Scoped to the host activity through ownerProducer, so fragments of that activity asking for
     * this type share one instance, and its state outlives this fragment's view.
     */
    internal val viewModel by viewModel<CardsVisibilityViewModel>(
        ownerProducer = { requireActivity() }
    )
    /**
     * Null when there are no arguments, the key is missing, or the stored parcelable is not a
     * VisitModel; the safe cast turns a wrong type into null instead of throwing. Read once, on
     * first access.
     */
    internal val visitModel: VisitModel? by lazy {
        arguments?.getParcelable<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
    }
    /**
     * Kept as a Lazy object rather than a delegated property, so callers read it through value;
     * the same null rules as visitModel apply.
     */
    internal val accountModel: Lazy<AccountModel?> = lazy {
        arguments?.getParcelable<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }
    /**
     * Resolved from Koin on the first read of value, not when the fragment is constructed.
     */
    internal val configService: Lazy<OrderNavigator> = inject()
    private lateinit var binding: ListContainerBinding
    private lateinit var adapter: CardsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_poc_profile_details_revamp, container, false)
        // Fails fast with the resource name if the layout lacks the list, the same check generated
        // view binding performs.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview_details_cards)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerview_details_cards)}"
            )
        // The cast requires the layout's root to be a ConstraintLayout, and the next call requires
        // the host to be a BaseRefreshTokenActivity; either mismatch throws ClassCastException.
        binding = ListContainerBinding(view as ConstraintLayout, recyclerView)
        (requireActivity() as BaseRefreshTokenActivity).refreshProgressBar()
        // The observer is attached only when at least one of the two features is enabled, and to
        // viewLifecycleOwner so it is dropped when this view is destroyed; with both off, this
        // fragment ignores visibilityState.
        if (viewModel.galvaNixEntryPoint.isEnabled() || viewModel.galvaNixCatalog.isEnabled()) {
            viewModel.visibilityState
                .observe(viewLifecycleOwner, EventObserver(VisitDetailsLaunchAction(this)))
        }

        // Cards are appended in a fixed order; for example, with only showOrders and showFeed true
        // the list holds two cards, orders then feed, and with every flag false the adapter gets
        // an empty list.
        val entitiesList = arrayListOf<CardEntity>()
        with(viewModel.visibilityFlag) {
            if (showOrders()) {
                val titleOrders = requireContext().getString(R.string.orders)
                val drawablePath = R.drawable.details_card_orders
                // Each destination is a fully qualified activity class name held as a string, so
                // renaming or moving that activity is not caught by the compiler.
                val destination = "com.priratra.ontap.orders.views.PocOrderActivity"
                entitiesList.add(CardEntity(titleOrders, drawablePath, destination))
            }
            if (showTaskHistory()) {
                val titleTaskHistory =
                    requireContext().getString(R.string.details_card_task_history)
                val drawablePath = R.drawable.details_card_monthly_tasks
                val destination = "com.priratra.ontap.galribex.taskhistory.view.MonthlyTasksActivity"
                entitiesList.add(CardEntity(titleTaskHistory, drawablePath, destination))
            }
            if (showRequests()) {
                val titleRequests = requireContext().getString(R.string.details_card_requests)
                val drawablePath = R.drawable.details_card_requests
                val destination = "com.priratra.ontap.tickets.views.RequestRevampActivity"
                entitiesList.add(CardEntity(titleRequests, drawablePath, destination))
            }
            if (showRewards()) {
                val titleRewards = requireContext().getString(R.string.details_card_rewards)
                val drawablePath = R.drawable.details_card_rewards
                val destination = "com.priratra.ontap.galribex.rewards.views.PocRewardsActivity"
                entitiesList.add(CardEntity(titleRewards, drawablePath, destination))
            }
            if (showFeed()) {
                val titleFeed = requireContext().getString(R.string.feed_tab_item)
                val drawablePath = R.drawable.details_card_feed
                val destination = "com.priratra.ontap.galribex.ixlavik.view.IxlaVikActivity"
                entitiesList.add(CardEntity(titleFeed, drawablePath, destination))
            }
            if (showFinancials()) {
                val titleFinancials = requireContext().getString(R.string.details_card_financials)
                val drawablePath = R.drawable.details_card_financials
                val destination = "com.priratra.ontap.galribex.financial.view.PocFinancialActivity"
                entitiesList.add(CardEntity(titleFinancials, drawablePath, destination))
            }
            if (showMetricsAndKpis()) {
                val titleMetricsAndKpis =
                    requireContext().getString(R.string.details_card_metrics_and_kpis)
                val drawablePath = R.drawable.details_card_metrics_and_kpis
                val destination = "com.priratra.ontap.galribex.midalin.view.MetricsAndKpisActivity"
                entitiesList.add(CardEntity(titleMetricsAndKpis, drawablePath, destination))
            }
        }
        // The flags are read only while the view is created, so the card list reflects
        // visibilityFlag as it was at that moment until the view is recreated.
        adapter = CardsAdapter(entitiesList)
        binding.recyclerView.adapter = adapter
        // CardClickAction gets this fragment, through which it can reach the internal members
        // above.
        adapter.onItemClick = CardClickAction(this)
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
