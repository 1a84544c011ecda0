/*
 * Hosts the footer check-in button for a visit and forwards its behaviour to an activity-scoped
 * CheckInButtonViewModel. onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated then fetches the view model, observes its events with the view's lifecycle, seeds
 * the visit from the fragment arguments and attaches the click listener. The GPS check is rerun
 * after location permissions are granted, and on resume when the saved isActive flag says the GPS
 * dialog was open. The out-of-range dialog is built lazily and cached in gpsDialog until one of
 * its buttons clears it.
 */
package com.priratra.ontap.checkin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.observers.CantFinishVisitHandler
import app.ui.observers.CheckInButtonViewModel
import app.ui.observers.CheckInClickListener
import app.ui.observers.CheckInResultHandler
import app.ui.observers.CheckInState
import app.ui.observers.DataBindingObserver
import app.ui.observers.ResultObserver
import app.ui.observers.UiEventObserver
import app.ui.observers.ViewStateObserver
import app.ui.observers.VisitStatusHandler
import com.priratra.beesforce.R
import com.priratra.ontap.common.location.LocationFragment
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import databinding.CheckInButtonBinding
import dialogs.DialogConfig
import events.EventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.perf.resolveScreenName
import source.CheckInSource
import tracking.PriroRexTracker

class CheckInButtonFragment : LocationFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the view is not kept alive by the
     * fragment after its view is destroyed.
     */
    @JvmField var binding: CheckInButtonBinding? = null

    lateinit var checkInButtonViewModel: CheckInButtonViewModel
    /**
     * CheckInState is scoped to this fragment and carries isActive across recreation, unlike the
     * activity-scoped CheckInButtonViewModel.
     */
    @JvmField val viewModelLazy = viewModel<CheckInState>()
    private val viewModel: CheckInState by viewModelLazy
    /**
     * Resolved through Koin only when its value is first read.
     */
    @JvmField val serviceLazy = inject<PriroRexTracker>()
    @JvmField var galriBexLauncher: ActivityResultLauncher<Intent>? = null

    override fun onPermissionsResult(grantedPermissionMap: Map<String, Boolean>) {
        super.onPermissionsResult(grantedPermissionMap)
        // The GPS check only runs when the granted map contains the location permissions; a denial
        // leaves the button state unchanged.
        if (hasLocationPermissions(grantedPermissionMap)) {
            checkInButtonViewModel.checkGpsEnabled(requireContext())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.checkin_button_fragment_layout, container, false)
        // Searches the inflated tree for the button and fails with the resource name when the
        // layout lacks it, as a generated binding would.
        val button = ViewBindings.findChildViewById<BFFooterButton>(view, R.id.check_in_button)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.check_in_button)
                )
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        val b = CheckInButtonBinding(root, button)
        binding = b
        return root
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment. The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val context = context
        // The context is null when detached. isActive is true only if the GPS dialog was showing
        // at the last save. For example, rotating while the dialog is open sets it to true, so the
        // recreated fragment re-checks GPS.
        if (context != null && viewModel.isActive) checkInButtonViewModel.checkGpsEnabled(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Falls back to false when no GPS dialog was created or its underlying dialog is gone.
        viewModel.isActive = gpsDialog?.dialog?.isShowing ?: false
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is assigned only here, so code using checkInButtonViewModel must run
        // after onViewCreated. It is the hosting activity's, which the POC screen reads the
        // checked-in visit from.
        checkInButtonViewModel = activityViewModel<CheckInButtonViewModel>().value

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        checkInButtonViewModel.navigateBackEvent.observe(
                viewLifecycleOwner,
                ViewStateObserver(this, 0)
        )

        checkInButtonViewModel.showCheckInEvent.observe(
                viewLifecycleOwner,
                UiEventObserver(this, 0)
        )

        checkInButtonViewModel.gpsStatusEvent.observe(
                viewLifecycleOwner,
                EventObserver(VisitStatusHandler(this))
        )

        checkInButtonViewModel.distanceWarningEvent.observe(
                viewLifecycleOwner,
                EventObserver(CheckInResultHandler(this))
        )

        checkInButtonViewModel.canCheckIn.observe(
                viewLifecycleOwner,
                DataBindingObserver(this, 0)
        )

        checkInButtonViewModel.showDialogEvent.observe(
                viewLifecycleOwner,
                EventObserver(CantFinishVisitHandler(this))
        )

        checkInButtonViewModel.openVisitIdEvent.observe(
                viewLifecycleOwner,
                ResultObserver(this, 0)
        )

        // also returns the non-null id, so the elvis branch runs only when VISIT_ID_EXTRA is
        // absent. In that case the parcelable visit model is used instead. A missing
        // CHECK_IN_SOURCE gives a null source.
        arguments?.getString("VISIT_ID_EXTRA")?.also {
            val source = arguments?.getSerializable("CHECK_IN_SOURCE") as CheckInSource?
            checkInButtonViewModel.setVisit(it, source = source)
        } ?: checkInButtonViewModel.setVisitFromSource(
                visit = arguments?.getParcelable("VISIT_MODEL_BUNDLE"),
                source = arguments?.getSerializable("CHECK_IN_SOURCE") as CheckInSource?
        )

        // -1f applies only when there are no arguments at all. A bundle without the key yields 0f
        // from getFloat.
        checkInButtonViewModel.visitDistance = arguments?.getFloat("VISIT_DISTANCE_EXTRA") ?: -1f

        // set up screen names---------------------
        checkInButtonViewModel.currentVisit.value?.accountId?.let {
            checkInButtonViewModel.previousScreenTracker.updatePreviousScreenName(it, "CheckInButtonFragment")
        }
        val navParent = parentFragment
        // Screen names are resolved only when nested in a parent fragment, using that parent's
        // simple class name.
        if (navParent != null)
            resolveScreenName(this, navParent::class.java.simpleName)

        // binding is non-null here because onCreateView assigned it before this callback.
        binding!!.button.setOnClickListener(CheckInClickListener(this))
    }

    fun checkCanProceedCheckInNoOnGoingVisits() {
        // isVisible guards against calls when no view exists. The coroutine runs in the view
        // lifecycle scope, so it is cancelled when the view is destroyed.
        if (isVisible) viewLifecycleOwner.lifecycleScope.launch {
            checkInButtonViewModel.evaluateCheckInEligibility()
        }
    }

    fun showGpsOutOfRangeDialog() {
        // The view is tracked on every show, but only when buildCheckInData returns data.
        checkInButtonViewModel.buildCheckInData()?.let {
            checkInButtonViewModel.gardeRexDialogTracker.trackDialogViewed(it)
        }
        if (gpsDialog != null) { // Dialog exists...
            // Reuses the cached dialog, so its callbacks and text are not rebuilt.
            gpsDialog?.showDialog(childFragmentManager)
        } else { // The else dialog was not yet created...
            val config = DialogConfig(DialogConfig.Builder().apply {
                title = getString(R.string.check_in_gps_out_of_range_message)
                message = getString(R.string.gps_compliance_message)
                positiveButtonResId = R.string.continue_visit
                negativeButtonResId = R.string.cancel_visit
                // Clearing gpsDialog after either button means the next out-of-range result builds
                // a fresh dialog.
                onPositiveClick = {
                    checkInButtonViewModel.checkIn()
                    gpsDialog = null
                }
                // Exiting is tracked with the same check-in data as the view event, then the visit
                // is not checked in.
                onNegativeClick = {
                    checkInButtonViewModel.buildCheckInData()?.let {
                        checkInButtonViewModel.gardeRexDialogTracker.trackDialogExited(it)
                    }
                    gpsDialog = null
                }
                cancelable = false
            })
            val dialog = CustomDialog()
            dialog.customDialogModel = config
            gpsDialog = dialog
            dialog.showDialog(childFragmentManager)
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
