/*
 * Lists the rewards cards from the shared view model's kpiData, and the adapter reports card taps,
 * dismissal and scroll progress back through one ResultCallback. A tap first tells the view model
 * which card type was chosen. It then opens details either with a navigation action, when the
 * arguments carry USING_NAVIGATION, or as a sheet named by class. onViewCreated wires the
 * observers before it starts the rewards job and calls fetchRewards, whose results come back
 * through LiveData. A successful sync status reloads the list, and a failed one offers retry or
 * cancel. isFirstLoad and lastUpdateTime hold state across those sync callbacks.
 */
package com.priratra.ontap.galribex.rewards.views

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModel
import com.newrelic.agent.android.tracing.TraceMachine
import app.ui.binding.RewardsListBaseBinding
import app.usecase2.MidaLinDataSource
import directions.RewardsPayoutsAction
import events.EventObserver
import app.midalin.listeners.MidaLinViewModel
import app.midalin.listeners.RewardsAdapter
import callbacks6.ResultCallback
import app.routeoverview.navigation.SheetNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rewards.RewardsType
import emptystate.EmptyStateModel
import app.dalnozo.DalnoZoViewModel
import app.visit2.VisitModel
import app.state.ApiResultError
import app.state.SuccessState
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import extensions.hide
import extensions.show
import functional.UnitFunction
import rewards.RewardsItem

/**
 * A [Fragment] that lists the POC rewards cards and opens their details.
 */
class RewardsRevampFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! by every listener and observer, so none of them may run
     * before the view exists.
     */
    private var binding: RewardsListBaseBinding? = null

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so other fragments of that
     * activity see the same kpiData and events.
     */
    private val viewModel: MidaLinViewModel by sharedViewModel()

    private val visitModel: VisitModel? by lazy {
        arguments?.getParcelable<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
    }

    private val accountModel: AccountModel? by lazy {
        arguments?.getParcelable<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val kpiNavigator: SheetNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val accountService: DalnoZoViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private lateinit var rewardAdapter: RewardsAdapter

    /**
     * Passed to triggerSyncButtonClicked, which gets a callback that sets it back to true. A try
     * again after a failed sync sets it to false.
     */
    private var isFirstLoad = true

    /**
     * Both cases show the same no-information text. showError only swaps the drawable, to opzz for
     * a failed load and ic_full_hive otherwise.
     */
    fun showEmptyState(emptyComposeView: StateLayout, showError: Boolean = false) {
        val emptyState =
            EmptyStateModel(getString(R.string.poc_profile_kpi_there_is_no_information),
                if (showError) R.drawable.opzz else R.drawable.ic_full_hive)

        emptyComposeView.setState(
            emptyState
        )

        emptyComposeView.visibility = View.VISIBLE
    }

    private val rewardsListener =
        object : ResultCallback {
            override fun onEvent(rewardsType: RewardsType) {

                // Card types outside these four still navigate below; they just send no click
                // report to the view model.
                when (rewardsType) {
                    RewardsType.REDEMPTIONS -> {
                        viewModel.onRedemptionsClicked(
                            accountModel,
                            visitModelId = visitModel?.visitId
                        )
                    }

                    RewardsType.CHALLENGES -> {
                        viewModel.onChallengesClicked(
                            accountModel,
                            visitModelId = visitModel?.visitId
                        )
                    }

                    RewardsType.REDEMPTIONS_SUGGESTIONS -> {
                        viewModel.onRedemptionsSuggestionsClicked(
                            accountModel,
                            visitModelId = visitModel?.visitId
                        )
                    }

                    RewardsType.OPEN_CHALLENGES -> {
                        viewModel.onOpenChallengesClicked(
                            accountModel,
                            visitModelId = visitModel?.visitId
                        )
                    }

                    else -> Unit
                }

                // Missing visit or account data becomes empty strings, so navigation and the sheet
                // always get non-null values.
                val visitType = visitModel?.type?.name ?: ""
                val accountId = accountModel?.accountId ?: ""
                val beesAccountId = accountModel?.beesAccountId ?: ""

                // The hosting activity puts true here. When the flag is missing or false, the
                // details open as a sheet instead.
                if (arguments?.getBoolean("USING_NAVIGATION") == true) {
                    val rewardsAction = RewardsPayoutsAction(
                        visitType,
                        accountId,
                        beesAccountId,
                        rewardsType.name
                    )

                    view?.findNavController()?.navigate(rewardsAction)
                }
                else {
                    // The sheet's fragment is given by its class name, and its arguments repeat
                    // the three ids and the card type name.
                    kpiNavigator.showSheet(
                        requireActivity().supportFragmentManager,
                        "com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment",
                        bundleArguments = Bundle().apply {
                            putString("VISIT_TYPE_EXTRA", visitType)
                            putString("ACCOUNT_ID_EXTRA", accountId)
                            putString("BEES_ACCOUNT_ID_EXTRA", beesAccountId)
                            putString("REWARDS_CARD_TYPE_EXTRA", rewardsType.name)
                        }
                    )
                }
            }

            override fun onDismiss() {
                viewModel.onRewardsDismissed(
                    accountModel,
                    visitModelId = visitModel?.visitId
                )
            }

            // Zero or negative progress fades the go-up button out over 250 ms and makes it
            // unclickable, and any positive value fades it back in. For example, 0 hides it and 1
            // shows it.
            override fun onProgress(progress: Int) {
                if (progress <= 0) {
                    binding!!.goUpButton
                        .animate()
                        .alpha(0f)
                        .setDuration(
                            250L
                        )
                        .start()
                    binding!!.goUpButton.isClickable = false
                } else {
                    binding!!.goUpButton
                        .animate()
                        .alpha(1f)
                        .setDuration(250L)
                        .start()
                    binding!!.goUpButton.isClickable = true
                }
            }
        }
    /**
     * Reset to 0 on a successful sync and pre-incremented on each try again, so the first retry
     * reports 1 and the second reports 2.
     */
    private var lastUpdateTime: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every enterMethod needs a matching exitMethod, which is why exitMethod runs before the
        // return.
        TraceMachine.enterMethod(null, "RewardsRevampFragment#onCreateView", null)
        binding = RewardsListBaseBinding.inflate(inflater, container, false)

        // A new adapter is made each time the view is created, wired to the same rewardsListener.
        rewardAdapter = RewardsAdapter(rewardsListener)

        binding!!.rewardsRecyclerView.adapter = rewardAdapter

        val rootBinding: ViewDataBinding = binding!!
        TraceMachine.exitMethod()
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseRefreshTokenActivity)?.pendingRequestId = "RewardsRevampFragment"

        binding!!.goUpButton.setOnClickListener {
            binding!!.rewardsScrollView.smoothScrollTo(0, 0)
        }

        viewModel.kpiData.observe(
            viewLifecycleOwner,
            {
                // The rewards category's cards fill the list; an empty or failed load shows the state.
                when (it) {
                    is SuccessState -> {
                        binding!!.stateLayout.hide()
                        // Flattens the metadata of every category and keeps only RewardsItem
                        // entries. For example, categories holding 3 and 2 entries, one of them
                        // not a RewardsItem, give 4 cards.
                        rewardAdapter.submitList(it.result.flatMap { category -> category.metadata }.filterIsInstance<RewardsItem>())
                    }
                    is ApiResultError -> showEmptyState(binding!!.stateLayout, showError = true)
                    is app.state.EmptyState -> showEmptyState(binding!!.stateLayout)
                    else -> Unit
                }
            }
        )

        // The days since the rewards' last sync: the sync view asks for a sync.
        viewModel.rewardsEvent.observe(viewLifecycleOwner, EventObserver { days ->
            binding!!.dalnoZo.run {
                // The sync view is filled and shown each time a new day count arrives, and its
                // sync button listener is set again then.
                setQuantityDays(days)
                accountService.triggerWarnDalnoZo("RewardsRevampFragment")
                setOnSyncButtonClickListener {
                    // The lambda passed here sets isFirstLoad back to true after the call handles
                    // the click.
                    accountService.triggerSyncButtonClicked("RewardsRevampFragment", true, isFirstLoad) { isFirstLoad = true }
                }
                show()
            }
        })

        viewModel.rewardsStatusEvent.observe(viewLifecycleOwner, EventObserver { result ->
            binding!!.dalnoZo.resetState()
            // resetState runs before either branch, so the sync view leaves its syncing state
            // whatever the result.
            if (result.isSuccess) {
                lastUpdateTime = 0L
                accountService.triggerDalnoZoSuccessful("RewardsRevampFragment")
                binding!!.dalnoZo.hide()
                showSyncSuccessDialog(requireContext()) { accountService.triggerGotItButtonClicked("RewardsRevampFragment") }
                // After a successful sync the list is requested again, so the new rewards replace
                // the old ones.
                fetchRewards()
            } else {
                accountService.triggerDalnoZoFailed("RewardsRevampFragment")
                // Try again restarts the sync in place. Cancel replaces the sync button listener
                // with UnitFunction, so taps do nothing until the next rewardsEvent sets it again.
                showSyncFailedDialog(requireContext(), onTryAgain = {
                    accountService.triggerDalnoZoTryAgainButtonClicked("RewardsRevampFragment", ++lastUpdateTime)
                    isFirstLoad = false
                    binding!!.dalnoZo.startSync()
                }, onCancel = {
                    accountService.triggerDalnoZoCancelButtonClicked("RewardsRevampFragment")
                    binding!!.dalnoZo.setOnSyncButtonClickListener(UnitFunction)
                })
            }
        })

        // The sync syncs the rewards; its result comes as rewardsStatusEvent, whose success reloads them.
        binding!!.dalnoZo.setSyncCallback {
            viewModel.syncRewards()
        }

        // The rewards job is started before the first fetch.
        viewModel.startRewardsJob()

        fetchRewards()
    }

    fun fetchRewards() {
        // Without an account argument nothing is requested, and the list keeps whatever kpiData
        // already holds.
        val accountDetail = accountModel  //get the args and get the account Detail
        if (accountDetail != null) {
            // The third argument is true only when no visit was passed in.
            viewModel.triggerMidaLinSync(
                accountDetail.accountId,
                accountDetail.beesAccountId,
                visitModel == null,
                MidaLinDataSource.DataTab.DATA_FOR_REVAMP_DETAILS_TAB
            )
        }
    }
}
