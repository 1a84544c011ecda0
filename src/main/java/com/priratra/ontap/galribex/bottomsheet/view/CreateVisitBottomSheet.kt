/*
 * Shows a bottom sheet where the user picks a quick or a standard visit for an account. Each
 * option, and the divider between them, is shown or hidden by feature flags. onCreateView builds
 * the binding by hand, and onViewCreated then wires view model observers and click listeners to
 * it, so onCreateView must succeed first. The account argument, if there is one, is handed to the
 * view model. finishWithResult posts a bundle to the parent fragment manager under TAG and closes
 * the sheet.
 */
package com.priratra.ontap.galribex.bottomsheet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import app.animation.ViewAnimations.setDebouncedClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.galribex.galribex.view.VisitTypeItemView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.galribex.endvisit.CreateVisitRequestObserver
import app.galribex.endvisit.CreateVisitStartObserver
import app.galribex.endvisit.CreateVisitViewModel
import app.galribex.endvisit.QuickVisitClickListener
import app.galribex.endvisit.UiEventObserver
import app.galribex.endvisit.ZalbeRenClickListener
import app.ui.binding.CreateVisitBinding
import app.featureflags.FeatureFlags
import app.features3.VisitFlag
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.gone
import extensions.show as visible

class CreateVisitBottomSheet :
    BottomSheetDialogFragment() {
    lateinit var binding: CreateVisitBinding
    internal val viewModel: CreateVisitViewModel by viewModel()
    /**
     * The Lazy itself is a public field, and featureFlags delegates to it. Koin is asked for
     * FeatureFlags only on first read, which is the first flag check in onViewCreated.
     */
    @JvmField val featureFlagsLazy = lazy<FeatureFlags> { getKoin().get() }
    private val featureFlags: FeatureFlags by featureFlagsLazy
    /**
     * Read once from the fragment arguments under EXTRA_ACCOUNT. It is null when there are no
     * arguments or no account was stored.
     */
    val accountArgument: AccountModel? by lazy { arguments?.getParcelable<AccountModel>(EXTRA_ACCOUNT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_visit_bottom_sheet, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.divider_create_visit_bottom_sheet
        val divider = view.findViewById<View>(R.id.divider_create_visit_bottom_sheet)
        if (divider != null) {
            missingId = R.id.group_loader
            val groupLoader = view.findViewById<Group>(R.id.group_loader)
            if (groupLoader != null) {
                missingId = R.id.progressbar_temporary
                // The progress bar and both text views are only checked for presence. They are not
                // passed into the binding.
                if (view.findViewById<ProgressBar>(R.id.progressbar_temporary) != null) {
                    missingId = R.id.textView_adding_visit
                    if (view.findViewById<TextView>(R.id.textView_adding_visit) != null) {
                        missingId = R.id.textView_title
                        if (view.findViewById<TextView>(R.id.textView_title) != null) {
                            missingId = R.id.visitTypeItemView_quick
                            val quick = view.findViewById<VisitTypeItemView>(R.id.visitTypeItemView_quick)
                            if (quick != null) {
                                missingId = R.id.visitTypeItemView_standard
                                val standard = view.findViewById<VisitTypeItemView>(R.id.visitTypeItemView_standard)
                                if (standard != null) {
                                    // The root is cast to ConstraintLayout, so a layout with any
                                    // other root type fails here with ClassCastException.
                                    binding =
                                        CreateVisitBinding(
                                            view as ConstraintLayout,
                                            divider,
                                            groupLoader,
                                            quick,
                                            standard,
                                        )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returns null. getResourceName turns the numeric id
        // into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // The behavior is attached to the sheet's container, which is the parent of this view.
        // Opening expanded with skipCollapsed set makes a swipe down hide the sheet instead of
        // stopping at collapsed.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is given the fragment itself. Tying them to viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner, CreateVisitRequestObserver(this))
        viewModel.visit.observe(viewLifecycleOwner, CreateVisitStartObserver(this))
        viewModel.error.observe(viewLifecycleOwner, UiEventObserver(0, this))
        // With no account argument, the view model's accountModel is left as it was.
        accountArgument?.let { viewModel.accountModel = it }
        binding.visitTypeItemViewQuick.setDebouncedClickListener(QuickVisitClickListener(this))
        binding.visitTypeItemViewStandard.setDebouncedClickListener(
            ZalbeRenClickListener(
                this,
            ),
        )

        // The divider ends up visible only when both flags are on. With STANDARD on and QUICK off,
        // showDividerIfQuickVisit does nothing, and the quick-off branch below hides the divider.
        // With both flags off, all three views are gone.
        if (featureFlags.isFeatureEnabled(VisitFlag.STANDARD_VISIT)) {
            binding.visitTypeItemViewStandard.visible()
            showDividerIfQuickVisit()
        } else {
            binding.visitTypeItemViewStandard.gone()
            binding.dividerCreateVisitBottomSheet.gone()
        }
        if (featureFlags.isFeatureEnabled(VisitFlag.QUICK_VISIT)) {
            binding.visitTypeItemViewQuick.visible()

        } else {
            binding.visitTypeItemViewQuick.gone()
            binding.dividerCreateVisitBottomSheet.gone()
        }
    }

    /**
     * Only ever shows the divider when QUICK_VISIT is enabled. It never hides it.
     */
    fun showDividerIfQuickVisit() {
        if (featureFlags.isFeatureEnabled(VisitFlag.QUICK_VISIT)) {
            binding.dividerCreateVisitBottomSheet.visible()
        }
    }

    /**
     * The parent receives this by listening for TAG on parentFragmentManager. visitId and
     * errorMessage default to null, and the bundle stores them as null values.
     */
    fun finishWithResult(
        success: Boolean,
        visitId: String? = null,
        errorMessage: Int? = null,
    ) {
        parentFragmentManager.setFragmentResult(
            TAG,
            bundleOf(
                KEY_RESULT_SUCCESS to success,
                KEY_VISIT_ID to visitId,
                KEY_ERROR_MESSAGE to errorMessage,
            ),
        )
        // The result is posted before dismissing, so it is already queued when the sheet closes.
        dismiss()
    }

    companion object {
        const val DEFAULT_STYLE = 0
        const val TAG = "CreateVisitBottomSheet"
        const val EXTRA_ACCOUNT = "EXTRA_ACCOUNT"
        const val KEY_RESULT_SUCCESS = "KEY_RESULT_SUCCESS"
        const val KEY_VISIT_ID = "KEY_VISIT_ID"
        const val KEY_ERROR_MESSAGE = "KEY_ERROR_MESSAGE"
    }

    /**
     * Callback contract with one method for a created visit id and one for an error code.
     */
    interface VisitResultListener {
        fun onVisitCreated(visitId: String)

        fun onVisitError(errorCode: Int)
    }
}
