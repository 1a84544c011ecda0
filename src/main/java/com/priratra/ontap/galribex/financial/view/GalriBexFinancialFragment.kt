/*
 * Shows an account's financial details (credit limit, payment status, class risk, lent items and
 * payment methods) in a fragment. onCreateView inflates the layout, looks up every required child
 * view by ID, throws at once if one is absent, and builds the views into a ProfileDetailsBinding.
 * That binding is held in binding until onDestroyView clears it. onViewCreated gets the view model
 * from Koin with the account and visit taken from the arguments, fills the cards through
 * bindCreditModel, wires the click, scroll and sync callbacks, and starts a coroutine that reloads
 * the days since the last sync. bindCreditModel fills each card from the view model's credit
 * model, with two cards gated by feature flags; when there is no credit model it shows a general
 * empty state and hides every card instead.
 */
package com.priratra.ontap.galribex.financial.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.FormatUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.IncludeLentItemsBinding
import bindings.IncludePaymentMethodBinding
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.common.views.sync.DalnoZo
import com.priratra.ontap.datasource.account.model.AccountModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.dalnozo.DalnoZoViewModel
import databinding.IncludeClassRiskBinding
import databinding.IncludeCreditLimitBinding
import databinding.IncludePaymentStatusBinding
import app.ui.binding.ProfileDetailsBinding
import emptystate.EmptyStateModel
import extensions.hide
import extensions.show
import app.features3.FeatureKey
import app.featureflags.FeatureFlags
import financial.FragmentClickListener
import financial.FragmentScrollListener
import financial.PaymentMethodAdapter
import financial.GalriBexFinancialViewModel
import financial.SyncDaysSelectedHandler
import financial.SyncResultHandler
import financial.TriggerFinancialSyncAction
import kotlinx.coroutines.launch
import events.EventObserver as FunctionObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import models.PaymentMethodModel as PaymentMethodItem
import app.payment.PaymentMethod as PaymentMethodType
import app.perf.ViewTextUtils
import resolver.CreditColorResolver
import resolver.LentItemsColorResolver
import resolver.PaymentMethodResolver
import app.visit2.VisitModel
import java.util.Locale

/**
 * binding is non-null only between onCreateView and onDestroyView, and viewModel is assigned in
 * onViewCreated. Every binding!! access must stay inside that window or it throws a
 * NullPointerException, and reading viewModel before onViewCreated throws
 * UninitializedPropertyAccessException.
 */
@Instrumented
class GalriBexFinancialFragment : Fragment(), TraceFieldInterface {
    companion object {
        /**
         * Text color given to the payment status when the credit model has no overdue value. As an
         * Android color int, 0 is fully transparent.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onViewCreated before anything reads it; bindCreditModel and the sync coroutine
     * both depend on it.
     */
    lateinit var viewModel: GalriBexFinancialViewModel
    /**
     * Set by onCreateView and reset to null by onDestroyView, so the fragment instance does not
     * keep the old view tree alive after its view is gone.
     */
    var binding: ProfileDetailsBinding? = null

    /**
     * Read from the fragment arguments on first access and cached after that. It is null when
     * there are no arguments or the key is absent. It is passed with accountModel as parameters to
     * the view model.
     */
    private val visitModel: VisitModel? by lazy {
        arguments?.getParcelable<VisitModel>(
            "VISIT_MODEL_EXTRA"
        )
    }

    /**
     * Same lazy lookup as visitModel, under its own argument key; it may also be null.
     */
    private val accountModel: AccountModel? by lazy {
        arguments?.getParcelable<AccountModel>(
            "ACCOUNT_MODEL_EXTRA"
        )
    }

    /**
     * Injected lazily through Koin. bindCreditModel checks it for the class risk and lent items
     * flags.
     */
    private val featureFlags: FeatureFlags by inject()

    /**
     * Created once per fragment instance, so it outlives each view. onDestroyView detaches it from
     * the RecyclerView and bindCreditModel attaches it again on every bind.
     */
    private val paymentMethodsAdapter: PaymentMethodAdapter = PaymentMethodAdapter()

    /**
     * Resolved lazily from Koin on first access.
     */
    val service: DalnoZoViewModel by inject()

    var isFirstLoad = true
    var timestamp: Long = 0L

    // Tracing state is not kept by this fragment.
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * Builds the binding by hand. The layout is inflated, and each required view is looked up with
     * ViewBindings.findChildViewById, first on the root and then inside each included card. The
     * views found are passed to the per-card binding constructors and finally to
     * ProfileDetailsBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            TraceMachine.enterMethod(null, "GalriBexFinancialFragment#onCreateView", null)
        } catch (noSuchFieldError: NoSuchFieldError) {
            // Retried once; if it fails again the view is created untraced.
            try {
                TraceMachine.enterMethod(null, "GalriBexFinancialFragment#onCreateView", null)
            } catch (retryError: NoSuchFieldError) {
            }
        }

        // Returns Nothing, so each "?: missingView(...)" leaves the lookup typed as non-null. The
        // message names the resource through getResourceName, so a missing go_up_button reads
        // "Missing required view with ID: <package>:id/go_up_button".
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_poc_profile_financial, container, false)

        val constraintHost =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_host)
                ?: missingView(view, R.id.constraint_host)
        // Checked only so a missing view fails here; the result is not stored. The other lookups
        // below whose result is discarded follow the same pattern.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_parent)
            ?: missingView(view, R.id.constraint_parent)
        val dalnoZo =
            ViewBindings.findChildViewById<DalnoZo>(view, R.id.dalnoZo)
                ?: missingView(view, R.id.dalnoZo)
        val goUpButton =
            ViewBindings.findChildViewById<ImageButton>(view, R.id.go_up_button)
                ?: missingView(view, R.id.go_up_button)
        val groupAllIncludes =
            ViewBindings.findChildViewById<Group>(view, R.id.group_all_includes)
                ?: missingView(view, R.id.group_all_includes)

        // Each included card is first found as a plain View on the root, and its children are then
        // searched inside that include only. That is why IDs such as cardView2, finance_layout and
        // textView_empty_state can repeat across cards without clashing.
        val classRiskView =
            ViewBindings.findChildViewById<View>(view, R.id.include_class_risk)
                ?: missingView(view, R.id.include_class_risk)
        val classRiskCard =
            ViewBindings.findChildViewById<CardView>(classRiskView, R.id.cardView2)
                ?: missingView(classRiskView, R.id.cardView2)
        // In this card finance_layout is typed as a Group, while the credit limit, lent items and
        // payment status cards take a ConstraintLayout under the same ID. The view in each include
        // must really be of the type requested.
        val classRiskLayout =
            ViewBindings.findChildViewById<Group>(classRiskView, R.id.finance_layout)
                ?: missingView(classRiskView, R.id.finance_layout)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(classRiskView, R.id.finance_shimmer_layout)
            ?: missingView(classRiskView, R.id.finance_shimmer_layout)
        val classRiskImage =
            ViewBindings.findChildViewById<ImageView>(classRiskView, R.id.imageView_class_risk)
                ?: missingView(classRiskView, R.id.imageView_class_risk)
        val classRiskTitle =
            ViewBindings.findChildViewById<TextView>(classRiskView, com.instabug.all.R.id.textView3)
                ?: missingView(classRiskView, com.instabug.all.R.id.textView3)
        val classRiskEmptyState =
            ViewBindings.findChildViewById<TextView>(classRiskView, R.id.textView_empty_state)
                ?: missingView(classRiskView, R.id.textView_empty_state)
        ViewBindings.findChildViewById<TextView>(classRiskView, R.id.textView_high_risk)
            ?: missingView(classRiskView, R.id.textView_high_risk)
        ViewBindings.findChildViewById<TextView>(classRiskView, R.id.textView_low_risk)
            ?: missingView(classRiskView, R.id.textView_low_risk)
        // The include's root must be a ConstraintLayout or this cast throws ClassCastException.
        // The same holds for the other four includes.
        val includeClassRisk = IncludeClassRiskBinding(
            classRiskView as ConstraintLayout,
            classRiskCard,
            classRiskLayout,
            classRiskImage,
            classRiskTitle,
            classRiskEmptyState
        )

        val creditLimitView =
            ViewBindings.findChildViewById<View>(view, R.id.include_credit_limit)
                ?: missingView(view, R.id.include_credit_limit)
        ViewBindings.findChildViewById<CardView>(creditLimitView, R.id.cardView2)
            ?: missingView(creditLimitView, R.id.cardView2)
        val creditLimitLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(creditLimitView, R.id.finance_layout)
                ?: missingView(creditLimitView, R.id.finance_layout)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(creditLimitView, R.id.finance_shimmer_layout)
            ?: missingView(creditLimitView, R.id.finance_shimmer_layout)
        val progressBarLimitUsed =
            ViewBindings.findChildViewById<ProgressBar>(creditLimitView, R.id.progressBar_limit_used)
                ?: missingView(creditLimitView, R.id.progressBar_limit_used)
        ViewBindings.findChildViewById<TextView>(creditLimitView, com.instabug.all.R.id.textView3)
            ?: missingView(creditLimitView, com.instabug.all.R.id.textView3)
        // Only the views handed to IncludeCreditLimitBinding below are kept; the titles and labels
        // checked around them just have to exist.
        val textViewAvailableCredit =
            ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_available_credit)
                ?: missingView(creditLimitView, R.id.textView_available_credit)
        val textViewAvailableCreditTitle =
            ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_available_credit_title)
                ?: missingView(creditLimitView, R.id.textView_available_credit_title)
        val creditLimitEmptyState =
            ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_empty_state)
                ?: missingView(creditLimitView, R.id.textView_empty_state)
        val textViewLimitUsedPercentage =
            ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_limit_used_percentage)
                ?: missingView(creditLimitView, R.id.textView_limit_used_percentage)
        val textViewTotalLimit =
            ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_total_limit)
                ?: missingView(creditLimitView, R.id.textView_total_limit)
        ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_total_limit_title)
            ?: missingView(creditLimitView, R.id.textView_total_limit_title)
        ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_used)
            ?: missingView(creditLimitView, R.id.textView_used)
        val textViewUsedValue =
            ViewBindings.findChildViewById<TextView>(creditLimitView, R.id.textView_used_value)
                ?: missingView(creditLimitView, R.id.textView_used_value)
        val includeCreditLimit = IncludeCreditLimitBinding(
            creditLimitView as ConstraintLayout,
            creditLimitLayout,
            progressBarLimitUsed,
            textViewAvailableCredit,
            textViewAvailableCreditTitle,
            creditLimitEmptyState,
            textViewLimitUsedPercentage,
            textViewTotalLimit,
            textViewUsedValue
        )

        val lentItemsView =
            ViewBindings.findChildViewById<View>(view, R.id.include_lent_items)
                ?: missingView(view, R.id.include_lent_items)
        val lentItemsCard =
            ViewBindings.findChildViewById<CardView>(lentItemsView, R.id.cardView2)
                ?: missingView(lentItemsView, R.id.cardView2)
        val lentItemsLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(lentItemsView, R.id.finance_layout)
                ?: missingView(lentItemsView, R.id.finance_layout)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(lentItemsView, R.id.finance_shimmer_layout)
            ?: missingView(lentItemsView, R.id.finance_shimmer_layout)
        val imageFridges =
            ViewBindings.findChildViewById<ImageView>(lentItemsView, R.id.image_fridges)
                ?: missingView(lentItemsView, R.id.image_fridges)
        val lentItemsEmptyState =
            ViewBindings.findChildViewById<TextView>(lentItemsView, R.id.textView_empty_state)
                ?: missingView(lentItemsView, R.id.textView_empty_state)
        val textViewFridgesLabel =
            ViewBindings.findChildViewById<TextView>(lentItemsView, R.id.textView_fridges_label)
                ?: missingView(lentItemsView, R.id.textView_fridges_label)
        val textViewFridgesNumber =
            ViewBindings.findChildViewById<TextView>(lentItemsView, R.id.textView_fridges_number)
                ?: missingView(lentItemsView, R.id.textView_fridges_number)
        val lentItemsTitle =
            ViewBindings.findChildViewById<TextView>(lentItemsView, R.id.textView_title)
                ?: missingView(lentItemsView, R.id.textView_title)
        val includeLentItems = IncludeLentItemsBinding(
            lentItemsView as ConstraintLayout,
            lentItemsCard,
            lentItemsLayout,
            imageFridges,
            lentItemsEmptyState,
            textViewFridgesLabel,
            textViewFridgesNumber,
            lentItemsTitle
        )

        // The payment method card has no finance_layout lookup; its binding holds only the
        // RecyclerView, the title and the empty state.
        val paymentMethodView =
            ViewBindings.findChildViewById<View>(view, R.id.include_payment_method)
                ?: missingView(view, R.id.include_payment_method)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(paymentMethodView, R.id.finance_shimmer_layout)
            ?: missingView(paymentMethodView, R.id.finance_shimmer_layout)
        val recyclerViewPaymentMethod =
            ViewBindings.findChildViewById<RecyclerView>(paymentMethodView, R.id.recyclerView_payment_method)
                ?: missingView(paymentMethodView, R.id.recyclerView_payment_method)
        val paymentMethodTitle =
            ViewBindings.findChildViewById<TextView>(paymentMethodView, com.instabug.all.R.id.textView3)
                ?: missingView(paymentMethodView, com.instabug.all.R.id.textView3)
        val paymentMethodEmptyState =
            ViewBindings.findChildViewById<TextView>(paymentMethodView, R.id.textView_empty_state)
                ?: missingView(paymentMethodView, R.id.textView_empty_state)
        val includePaymentMethod = IncludePaymentMethodBinding(
            paymentMethodView as ConstraintLayout,
            recyclerViewPaymentMethod,
            paymentMethodTitle,
            paymentMethodEmptyState
        )

        val paymentStatusView =
            ViewBindings.findChildViewById<View>(view, R.id.include_payment_status)
                ?: missingView(view, R.id.include_payment_status)
        ViewBindings.findChildViewById<CardView>(paymentStatusView, R.id.cardView2)
            ?: missingView(paymentStatusView, R.id.cardView2)
        val paymentStatusLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(paymentStatusView, R.id.finance_layout)
                ?: missingView(paymentStatusView, R.id.finance_layout)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(paymentStatusView, R.id.finance_shimmer_layout)
            ?: missingView(paymentStatusView, R.id.finance_shimmer_layout)
        val paymentStatusEmptyState =
            ViewBindings.findChildViewById<TextView>(paymentStatusView, R.id.textView_empty_state)
                ?: missingView(paymentStatusView, R.id.textView_empty_state)
        val textViewPaymentStatus =
            ViewBindings.findChildViewById<TextView>(paymentStatusView, R.id.textView_payment_status)
                ?: missingView(paymentStatusView, R.id.textView_payment_status)
        ViewBindings.findChildViewById<TextView>(paymentStatusView, R.id.textView_title)
            ?: missingView(paymentStatusView, R.id.textView_title)
        val textViewTotalDebt =
            ViewBindings.findChildViewById<TextView>(paymentStatusView, R.id.textView_total_debt)
                ?: missingView(paymentStatusView, R.id.textView_total_debt)
        val textViewTotalDebtLabel =
            ViewBindings.findChildViewById<TextView>(paymentStatusView, R.id.textView_total_debt_label)
                ?: missingView(paymentStatusView, R.id.textView_total_debt_label)
        val includePaymentStatus = IncludePaymentStatusBinding(
            paymentStatusView as ConstraintLayout,
            paymentStatusLayout,
            paymentStatusEmptyState,
            textViewPaymentStatus,
            textViewTotalDebt,
            textViewTotalDebtLabel
        )

        val nestedScrollFinancial =
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScroll_financial)
                ?: missingView(view, R.id.nestedScroll_financial)
        // bindCreditModel uses this state layout to show an empty state when there is no credit
        // model, and hides it otherwise.
        val stateFinance =
            ViewBindings.findChildViewById<StateLayout>(view, R.id.state_finance)
                ?: missingView(view, R.id.state_finance)

        // The layout's root must be a ConstraintLayout. It is both the binding root and the view
        // returned to the fragment manager.
        val root = view as ConstraintLayout
        binding = ProfileDetailsBinding(
            root,
            constraintHost,
            dalnoZo,
            goUpButton,
            groupAllIncludes,
            includeClassRisk,
            includeCreditLimit,
            includeLentItems,
            includePaymentMethod,
            includePaymentStatus,
            nestedScrollFinancial,
            stateFinance
        )
        // Pairs with the enterMethod call at the top of this method.
        TraceMachine.exitMethod()
        return root
    }

    /**
     * Detaching the adapter before dropping binding stops the fragment-scoped
     * paymentMethodsAdapter from holding the RecyclerView of the destroyed view. binding must
     * still be set at this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.includePaymentMethod.recyclerViewPaymentMethod.adapter = null
        binding = null
    }

    /**
     * Order matters. The view model must be assigned before bindCreditModel, the observers and the
     * sync load, because all of them read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Koin viewModel delegate is resolved at once through .value. The account and visit
        // parameters reach the definition only when the fragment's ViewModelStore holds no
        // instance yet, so a recreated view gets the existing view model.
        viewModel = viewModel<GalriBexFinancialViewModel> {
            parametersOf(
                accountModel,
                visitModel
            )
        }.value

        ViewTextUtils.resolveScreenName(this, "")

        bindCreditModel()

        binding!!.goUpButton.setOnClickListener(FragmentClickListener(this, 0))
        binding!!.nestedScrollFinancial.setOnScrollChangeListener(FragmentScrollListener(this))
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when it is recreated. Each handler is wrapped in
        // FunctionObserver before being registered.
        viewModel.syncResult.observe(viewLifecycleOwner, FunctionObserver(SyncResultHandler(this)))
        viewModel.syncDays.observe(viewLifecycleOwner, FunctionObserver(SyncDaysSelectedHandler(this)))
        binding!!.dalnoZo.setSyncCallback(TriggerFinancialSyncAction(this))
        triggerLoadDaysSinceLastSync()
    }

    /**
     * Runs in viewModelScope on the view model's own dispatcher, so the work is tied to the view
     * model's lifetime rather than the view's. refetchSyncDate suspends, and the day count from
     * its result is handed to postSyncDays.
     */
    private fun triggerLoadDaysSinceLastSync() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            val chart = viewModel.refetchSyncDate()
            viewModel.postSyncDays(chart.getNumberDaysSinceLastSync())
        }
    }

    /**
     * Redraws the financial cards from viewModel.creditModel and needs binding to be set. It is
     * public; each call sets text, colors and visibility again for every card it touches, so a
     * repeated call replaces the earlier values. The feature-flagged cards are touched only while
     * their flag is on.
     */
    fun bindCreditModel() {
        val creditModel = viewModel.creditModel
        if (creditModel != null) {
            val context = requireContext()
            val creditLimitColorResolver =
                CreditColorResolver(context, creditModel)

            // Credit limit card. The available-credit color is a fixed tertiary color when
            // isCreditLimitNotUsed is true, and otherwise comes from CreditColorResolver.
            with(binding!!.includeCreditLimit) {
                textViewAvailableCredit.setTextColor(
                    if (creditModel.isCreditLimitNotUsed()) {
                        context.getColor(R.color.color_tertiary_03)
                    } else {
                        creditLimitColorResolver.resolveColor()
                    }
                )
                val locale = Locale.getDefault()
                // When consumption is present, the amount shown is available minus consumption:
                // available 1000 and consumption 250 display 750, formatted for the default
                // locale. If available is null the text becomes null. Without consumption,
                // available is formatted as it is.
                textViewAvailableCredit.text =
                    if (creditModel.consumption != null) {
                        creditModel.consumption?.let { consumption ->
                            creditModel.available?.let { available -> available - consumption }
                        }?.let { FormatUtils.formatCurrency(it, locale) }
                    } else {
                        creditModel.available?.let { FormatUtils.formatCurrency(it, locale) }
                    }
                // The used value and total limit are formatted the same way and left null when
                // their source is null.
                textViewUsedValue.text =
                    creditModel.balance?.let { FormatUtils.formatCurrency(it, Locale.getDefault()) }
                textViewTotalLimit.text =
                    creditModel.total?.let { FormatUtils.formatCurrency(it, Locale.getDefault()) }
                textViewAvailableCreditTitle.text =
                    if (creditModel.isCreditLimitAboveLimitOfUsage()) {
                        context.getString(R.string.financial_credit_limit_exceeded_limit)
                    } else {
                        context.getString(R.string.financial_credit_limit_available_credit)
                    }
                // The percentage string is parsed as HTML in legacy mode, so any markup in the
                // resource is rendered rather than shown literally.
                textViewLimitUsedPercentage.text =
                    Html.fromHtml(
                        context.getString(
                            R.string.financial_credit_limit_available_limit_used_percentage,
                            creditModel.getPercentageOfLimitUsed()
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )

                // The exceeded drawable replaces the normal rounded one whenever
                // isCreditLimitAboveLimitOfUsage is true.
                val customProgressBar =
                    if (creditModel.isCreditLimitAboveLimitOfUsage()) {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.progress_bar_rounded_exceeded
                        )
                    } else {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.progress_bar_rounded
                        )
                    }

                progressBarLimitUsed.run {
                    progressDrawable = customProgressBar

                    // Over the usage limit the bar is drawn full (progress 100, secondary progress
                    // 90). Otherwise progress is the used percentage, for example 45, and
                    // secondary progress is 0.
                    val (progress, secondaryProgress) =
                        if (creditModel.isCreditLimitAboveLimitOfUsage()) {
                            Pair(100, 90)
                        } else {
                            Pair(creditModel.getPercentageOfLimitUsed(), 0)
                        }

                    setProgress(progress)
                    setSecondaryProgress(secondaryProgress)

                    // The tint is cleared over the limit so the exceeded drawable keeps its own
                    // colors. Under the limit the bar takes the same resolver color as the
                    // available-credit text.
                    progressTintList =
                        if (!creditModel.isCreditLimitAboveLimitOfUsage()) {
                            ColorStateList.valueOf(creditLimitColorResolver.resolveColor())
                        } else {
                            null
                        }
                }

                // The figures and the empty state are mutually exclusive. Figures show only when
                // total, balance and available are all non-null, so a null balance alone switches
                // the card to its empty state.
                financeLayout.isVisible =
                    creditModel.run {
                        total != null && balance != null && available != null
                    }
                textViewEmptyState.isVisible =
                    !creditModel.run {
                        total != null && balance != null && available != null
                    }
            }

            // Payment status card. With overdue above 0, for example 12.5, the text is the overdue
            // string in the alert color and the total debt label and value show. With 0 or less it
            // reads up to date in the tertiary color and the debt is hidden. With null the text is
            // empty and the color is DEFAULT_VALUE.
            with(binding!!.includePaymentStatus) {
                val paymentStatus = creditModel.overdue?.let { overdue ->
                    if (overdue.toDouble() > 0.0) {
                        context.getString(R.string.financial_payment_status_overdue)
                    } else {
                        context.getString(R.string.financial_payment_status_uptodate)
                    }
                } ?: ""

                textViewPaymentStatus.text = paymentStatus

                val statusColor = creditModel.overdue?.let { overdue ->
                    if (overdue.toDouble() > 0.0) {
                        context.getColor(R.color.color_status_alert)
                    } else {
                        context.getColor(R.color.color_tertiary_03)
                    }
                } ?: DEFAULT_VALUE

                textViewPaymentStatus.setTextColor(statusColor)

                // The "== true" comparison turns a null overdue into false, so both debt views
                // hide when overdue is missing.
                textViewTotalDebtLabel.isVisible =
                    creditModel.overdue?.let { it.toDouble() > 0.0 } == true

                with(textViewTotalDebt) {
                    isVisible = creditModel.overdue?.let { it.toDouble() > 0.0 } == true
                    // The debt text comes from getTotalDebtAsCurrency and is set even while the
                    // view is hidden.
                    text = creditModel.getTotalDebtAsCurrency()
                }

                // isOverdueValid decides between the figures and the empty state, separately from
                // the overdue checks above.
                financeLayout.isVisible = creditModel.isOverdueValid()
                textViewEmptyState.isVisible = !creditModel.isOverdueValid()
            }

            // Class risk card. It is touched only when its feature flag is on; with the flag off
            // the include keeps whatever state the layout gave it.
            with(featureFlags) {
                if (isFeatureEnabled(FeatureKey.CLASS_RISK)) {
                    val classID = creditModel.classID

                    with(binding!!.includeClassRisk) {
                        // This branch is the only place in this class that shows the class risk
                        // title and card.
                        textView3.show()
                        cardView2.show()

                        // Only class IDs 1 to 6 inclusive map to an image, looked up by resource
                        // name at runtime: classID 3 resolves the drawable financial_class_risk_3.
                        // Any other value, or null, clears the image.
                        val classRiskDrawable =
                            if (classID != null && IntRange(1, 6).contains(classID)) {
                                AppCompatResources.getDrawable(
                                    context,
                                    context.resources.getIdentifier(
                                        "financial_class_risk_$classID",
                                        "drawable",
                                        context.packageName
                                    )
                                )
                            } else {
                                null
                            }
                        imageViewClassRisk.setImageDrawable(classRiskDrawable)

                        // The image and the empty state swap on the same 1..6 check, so classID 7
                        // or a null classID shows the empty state.
                        financeLayout.isVisible =
                            classID != null && IntRange(1, 6).contains(classID)
                        textViewEmptyState.isVisible =
                            !(classID != null && IntRange(1, 6).contains(classID))
                    }
                }
            }

            // Resolves the icon for each payment method type from the credit model.
            val resolverPaymentMethod =
                PaymentMethodResolver(creditModel)

            // Payment method card. A new LinearLayoutManager and the shared adapter are attached
            // on each call, because after the view is recreated the RecyclerView is new and the
            // adapter was detached in onDestroyView.
            with(binding!!.includePaymentMethod) {
                recyclerViewPaymentMethod.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = paymentMethodsAdapter
                    // Each name must match a PaymentMethodType constant exactly, since enum
                    // valueOf is case-sensitive. A name that does not match throws
                    // IllegalArgumentException, is logged and is dropped by mapNotNull, so a list
                    // with one valid and one unknown name yields one item. A null list is
                    // submitted as null.
                    paymentMethodsAdapter.submitList(
                        creditModel.paymentMethods?.mapNotNull { nameMethod ->
                            try {
                                val methodType = PaymentMethodType.valueOf(nameMethod)
                                PaymentMethodItem(
                                    methodType,
                                    resolverPaymentMethod.resolveIcon(methodType)
                                )
                            } catch (e: IllegalArgumentException) {
                                Logger.e(
                                    "PaymentMethodWrapper",
                                    "Payment Method: $nameMethod is not valid."
                                )
                                null
                            }
                        }
                    )
                }

                // These two visibilities follow the raw names on the credit model, not the
                // filtered list submitted above.
                textViewEmptyState.isVisible =
                    creditModel.paymentMethods.isNullOrEmpty()
                recyclerViewPaymentMethod.isVisible =
                    !creditModel.paymentMethods.isNullOrEmpty()
            }

            // Lent items card, updated only when its feature flag is on.
            with(featureFlags) {
                if (isFeatureEnabled(FeatureKey.LENT_ITEMS)) {
                    val lentItemColorResolver =
                        LentItemsColorResolver(
                            context,
                            creditModel
                        )

                    with(binding!!.includeLentItems) {
                        textViewTitle.show()
                        cardView2.show()
                        with(textViewFridgesLabel) {
                            // The label, the count and the icon all take the same resolver color;
                            // the icon gets it as a color filter over its drawable.
                            setTextColor(lentItemColorResolver.resolveColor())
                        }
                        with(textViewFridgesNumber) {
                            text = creditModel.numberFridges.toString()
                            setTextColor(lentItemColorResolver.resolveColor())
                        }
                        with(imageFridges) {
                            setColorFilter(lentItemColorResolver.resolveColor())
                        }

                        // isNumberFridgeValid decides between the figures and the empty state.
                        financeLayout.isVisible =
                            creditModel.isNumberFridgeValid()
                        textViewEmptyState.isVisible = !creditModel.isNumberFridgeValid()
                    }
                }
            }

            // Reached after every card is bound, so the state layout is hidden only when a credit
            // model exists.
            binding!!.stateFinance.hide()
        }

        // Without a credit model no card is filled. The state layout shows the general empty
        // message with its image, and the group holding every card is hidden.
        if (creditModel == null) {
            val stateInfo =
                EmptyStateModel(
                    getString(R.string.financial_general_empty_state),
                    R.drawable.uitoolkit_coming_soon_element
                )
            binding!!.stateFinance.setState(stateInfo)
            binding!!.stateFinance.show()

            binding!!.groupAllIncludes.hide()
        }
    }
}
