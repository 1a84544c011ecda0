/*
 * Shows a visit-justification screen in one of two layouts, picked by whether the arguments carry
 * an account name. With an account name it hosts a child content fragment, observes the shared
 * view model's justification list, sync progress and update results, and wires a sync button whose
 * outcome reaches onDalnoZoResult, which switches the warning layout through showDalnoZoState.
 * Without one it shows a confirm and cancel panel tied to the location view model, plus a
 * location-permission snackbar. Submission saves the answer first, then updates the visit as not
 * completed; the completion callback starts an upload, clears the activity's flow state, sends
 * analytics and finishes with RESULT_OK.
 */
package com.priratra.ontap.visit.justification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import app.state5.LoadState
import app.ui.callbacks.FragmentStateObserver as DialogStateObserver
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.ClickActionHandler as OnTapSnackbarResult
import galribex.view.VisitClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.common.location.LocationFragment
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.common.views.snackbar.LongButtonSnackbarView
import com.priratra.ontap.sync.model.entity.ManagedSyncEntity
import com.priratra.ontap.sync.model.entity.getSyncUpVisits
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity
import com.google.android.gms.maps.model.LatLng
import app.dalnozo.DalnoZoViewModel
import ui.binding.JustificationContentBinding
import ui.binding.JustificationLastBinding
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import events.EventObserver
import extensions.hide
import extensions.show
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.orders.list.FragmentResultObserver
import app.orders.list.UiEventObserver as UiStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.perf.ViewTextUtils as AppNavHandler
import app.snackbar.OnTapSnackbar
import app.snackbar.ShortButtonSnackbar
import app.fragment.nav.makeLongButtonSnackbarWithAction
import status.VisitStatus
import app.visit5.VisitViewModel
import app.ui.visit.CancelSyncLambda
import app.ui.visit.JustificationAdapter
import app.ui.visit.JustificationListObserver
import app.ui.visit.SyncButtonClickListener
import app.ui.visit.TaskLocationCallback
import app.ui.visit.TryAgainSyncLambda
import app.ui.visit.SelneDorGotItClick
import app.ui.visit.SelneDorSetSuccessState
import app.ui.visit.SelneDorShowProgress
import app.ui.visit.SelneDorViewModel
import app.ui.visit.FetchVisitJustificationsCoroutine
import app.ui.visit.saveJustificationAnswerCoroutine as saveJustificationAnswer
import app.ui.visit.sendCompletedAnalyticsCoroutine as sendCompletedAnalytics
import app.ui.visit.updateJustifiedVisitCoroutine as updateJustifiedVisit

class SelneDorFragment : LocationFragment() {
    /**
     * Inflated only when an account name is present, and cleared in onDestroyView, so every !! use
     * of it assumes the account-name layout with a live view.
     */
    var bindingDefault: JustificationContentBinding? = null
    /**
     * Inflated only when there is no account name; createLocationWarningSnackbar dereferences it
     * with !!, so that method works only in this layout.
     */
    var bindingLast: JustificationLastBinding? = null
    var justificationAdapter: JustificationAdapter? = null
    /**
     * Built on first access, which is in onPermissionsResult, and kept for the fragment's lifetime
     * after that.
     */
    val snackbarLazy =
        lazy { createLocationWarningSnackbar() }

    val syncService: DalnoZoViewModel by inject()
    val externalScope: CoroutineScope by inject()

    /**
     * Starts true and is set false by the first result handled in onDalnoZoResult, so only that
     * result resets the button and opens a dialog.
     */
    var isPending = true
    var retryCount = 0L
    var isInitialized = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated repeats this test, so each of its branches touches only the binding
        // inflated here.
        if(accountName == null) {
            bindingLast = JustificationLastBinding.inflate(inflater, container, false)
            return bindingLast!!.root
        }

        bindingDefault = JustificationContentBinding.inflate(inflater, container, false)
        return bindingDefault!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping both references after the view is gone keeps the fragment from holding
        // destroyed views; a later !! access would throw.
        this.bindingDefault = null
        this.bindingLast = null
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        visitViewModel.dialogShowState.observe(
            viewLifecycleOwner,
            DialogStateObserver(this, 2)
        )

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the key of the current justification, falling back to the selected one, or null
        // when neither is set; onViewCreated reads it back.
        outState.putString(
            "VISIT_JUSTIFICATION",
            visitViewModel.let { (it.currentJustificationLiveData.value ?: it.selectedJustification.value)?.key }
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppNavHandler.resolveScreenName(this, "")
        
        // Location updates are requested in both layouts.
        requestLocationUpdates(UiStateObserver(2, this))

        if (accountName != null) {
            // The tag comes from the account name, so account "abc" gives "POC_ID_abc", and a
            // restored child with that tag can be found again.
            val id_poc = "POC_ID_${accountName}"
            val contentFragment = childFragmentManager.findFragmentByTag(id_poc)
            val locationValue = locationLazy

            // An existing child is replaced by a fresh instance with the current arguments via an
            // asynchronous commit; otherwise the child is added with commitNow, which attaches it
            // before the observers below are registered.
            if (contentFragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout_justification_content_container,
                        VisitDefaultContentFragment().apply {
                            arguments = (Bundle().apply {
                                putString("VISIT_JUSTIFICATION_ACCOUNT_NAME", accountName)
                                putParcelable("VISIT_JUSTIFICATION_LOCATION", locationValue.value)
                            })
                        }, id_poc)
                    .commit()
            } else {
                childFragmentManager.beginTransaction()
                    .add(R.id.frameLayout_justification_content_container,
                        VisitDefaultContentFragment().apply {
                            arguments = (Bundle().apply {
                                putString("VISIT_JUSTIFICATION_ACCOUNT_NAME", accountName)
                                putParcelable("VISIT_JUSTIFICATION_LOCATION", locationValue.value)
                            })
                        }, id_poc)
                    .commitNow()
            }

            visitViewModel.visitJustifications.observe(viewLifecycleOwner, JustificationListObserver(this, savedInstanceState))

            visitViewModel.daysSinceSync.observe(viewLifecycleOwner, EventObserver(SelneDorShowProgress(this)))

            visitViewModel.updateResult.observe(viewLifecycleOwner, EventObserver(SelneDorSetSuccessState(this)))

            // Non-null here because onCreateView inflated bindingDefault whenever an account name
            // exists.
            val binding = bindingDefault!!
            binding.dalnoZoButton.setOnClickListener(SyncButtonClickListener(this, binding))

        } else {
            // Layout without an account name: the two texts act as confirm and cancel actions.
            bindingLast!!.titleText.text =
                getString(R.string.visit_justification_last_title)
            bindingLast!!.defaultText.text =
                getString(R.string.visit_justification_last_confirm_justification)
            bindingLast!!.defaultText.setOnClickListener(OnTapSnackbarResult(2, this))
            bindingLast!!.extraText.text =
                getString(R.string.visit_justification_last_cancel_justification)
            bindingLast!!.extraText.setOnClickListener(VisitClickListener(1, this))

            justificationViewModel.currentLocation.observe(
                viewLifecycleOwner,
                FragmentResultObserver(this, 1)
            )

            justificationViewModel.isWithinRange.observe(
                viewLifecycleOwner,
                ObserverDispatcher(this, 2)
            )

            // The returned snackbar is not kept; the one shown after a denied permission comes
            // from snackbarLazy.
            createLocationWarningSnackbar()
        }

        val previousSelectValue = savedInstanceState?.getString("VISIT_JUSTIFICATION")
    }

    override fun onPermissionsResult(permissions: Map<String, Boolean>) {
        super.onPermissionsResult(permissions)
        // isLoading marks a submission that is waiting for permission. The result is acted on only
        // then, and the flag is cleared afterwards, so later permission results do nothing.
        if (visitViewModel.isLoading) {
            if (hasLocationPermissions(permissions)) {
                submitJustifications()
            } else {
                // If the snackbar could not be built it is null and nothing is shown.
                val snackbar = snackbarLazy.value
                snackbar?.show()
            }
            visitViewModel.isLoading = false
        }
    }

    /**
     * Arguments are read once and cached, while visitId reads them again on every access.
     */
    val accountNameLazy = lazy { arguments?.getString("VISIT_JUSTIFICATION_ACCOUNT_NAME") }
    val visitIdLazy = lazy { arguments?.getString("VISIT_JUSTIFICATION_VISIT_ID") }
    val visitId: String? get() = arguments?.getString("VISIT_JUSTIFICATION_VISIT_ID")
    val locationLazy = lazy { arguments?.getParcelable<LatLng>("VISIT_JUSTIFICATION_LOCATION") }
    val activityLazy =
        lazy { activity as? SelneDorActivity }
    /**
     * Both view models are scoped to the host activity, so their state outlives this view and is
     * shared with the activity.
     */
    val justificationViewModelLazy: Lazy<VisitViewModel> = sharedViewModel()

    val visitViewModelLazy: Lazy<SelneDorViewModel> = sharedViewModel()

    val accountName: String?
        get() {
            return accountNameLazy.value
        }

    val selneDorActivity: SelneDorActivity?
        get() {
            return activityLazy.value
        }

    val visitViewModel: SelneDorViewModel
        get() {
            return visitViewModelLazy.value
        }

    val justificationViewModel: VisitViewModel
        get() {
            return justificationViewModelLazy.value
        }

    /**
     * Only the save job and the update job are chained: the update joins the save before it
     * starts, and the callback handed to updateJustifiedVisit holds the upload, cleanup and finish
     * steps.
     */
    fun submitJustifications() {
        val visitViewModel = this.visitViewModel
        val visitToJustify = visitViewModel.visitToJustify.value
        val exceptionReport = visitToJustify?.exceptionReport
        // Launched in the view model's scope so it is not cancelled with this view; the update
        // below waits for the save to finish before it starts.
        val saveJob = visitViewModel.viewModelScope.launch {
            visitViewModel.saveJustificationAnswer(exceptionReport)
        }

        val visitViewModelAlt = this.visitViewModel
        // When updateJustifiedVisit invokes this, it starts the upload, clears the activity's flow
        // and unfinished justifications, sends analytics, and only then sets RESULT_OK and
        // finishes.
        val callback: () -> Unit = {
            val syncUpVisits: List<ManagedSyncEntity> = getSyncUpVisits(this.visitViewModel.featureFlags)
            // Run to its end, so the sync manager drops the upload from its pending entities.
            externalScope.launch { visitViewModel.syncManager.runSync(syncUpVisits, null) }
            selneDorActivity?.apply {
                viewModel.flowManager.clearAll()
                viewModel.clearUnfinishedVisitJustificationsUseCase()
                viewModel.visitToJustify.value?.let {
                    // Launched in the injected scope rather than viewModelScope, which is
                    // cancelled when the finishing activity's view model is cleared.
                    this@SelneDorFragment.externalScope.launch {
                        viewModel.sendCompletedAnalytics(it)
                    }
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Local time with millisecond precision and no zone offset, taken once before the update
        // is launched.
        val now = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(LocalDateTime.now())

        // Status is set on the live value before the update; if there is no visit, this is
        // skipped.
        visitViewModelAlt.visitToJustify.value?.status = VisitStatus.NOT_COMPLETED
        // job is null when there is no visit to justify; then nothing is launched.
        val job = visitViewModelAlt.visitToJustify.value?.let { visitToJustify ->
            visitViewModelAlt.viewModelScope.launch {
                saveJob.join()
                visitViewModelAlt.updateJustifiedVisit(
                    visitToJustify,
                    callback,
                    now
                )
            }
        }
        // In that case the callback never runs, so the activity stays open and only a log entry
        // remains.
        job ?: Logger.e("SelneDorViewModel", "VisitToJustify is null. VisitId: ${visitViewModelAlt.visitId}, accountName: ${visitViewModelAlt.accountName}")
    }

    /**
     * Needs bindingLast, so it is valid only in the layout without an account name; it returns
     * null if the built snackbar does not have the expected type.
     */
    fun createLocationWarningSnackbar(): OnTapSnackbar<LongButtonSnackbarView, ShortButtonSnackbar>? {
        val root = bindingLast!!.root
        val stringValue = getString(R.string.visit_justification_location_permission_warning)
        return (makeLongButtonSnackbarWithAction(root, stringValue, OnTapSnackbar.Duration.MULTI_LINE,
            R.string.camera_error_dismiss_text, false, 16) as OnTapSnackbar<LongButtonSnackbarView, ShortButtonSnackbar>?)?.apply {
            // Anchoring to panel_button places the snackbar above that panel instead of at the
            // screen bottom.
            setAnchorView(bindingLast!!.root.findViewById<View>(R.id.panel_button))
        }
    }

    /**
     * The success and failure counters are recorded on every call. The button reset and dialogs
     * happen only while isPending is true. On success a justification fetch is launched, the
     * warning layout is hidden and the success dialog opens. On failure the failed dialog gets
     * retry and cancel actions that both carry the false result.
     */
    fun onDalnoZoResult(result: Boolean) {
        if (result) {
            retryCount = 0
            syncService.triggerDalnoZoSuccessful("SelneDorFragment")
            if (isPending) {
                isPending = false
                bindingDefault!!.dalnoZoButton.state = LoadState.DEFAULT
                val viewModel = visitViewModel
                viewModel.viewModelScope.launch {
                    FetchVisitJustificationsCoroutine(viewModel)()
                }
                visitViewModel.checkDialogShow(true, true)
                showDalnoZoState(false)
                showSyncSuccessDialog(requireContext(), SelneDorGotItClick(this))
            }
        } else {
            syncService.triggerDalnoZoFailed("SelneDorFragment")
            if (isPending) {
                isPending = false
                bindingDefault!!.dalnoZoButton.state = LoadState.DEFAULT
                visitViewModel.checkDialogShow(result, true)
                showSyncFailedDialog(requireContext(), TryAgainSyncLambda(this, result), CancelSyncLambda(
                    this,
                    result
                )
                )
            }

        }
    }

    /**
     * The current constraints are cloned so only the content container's bottom constraint
     * changes. Showing frees that bottom edge and shows the sync icon, message and button in place
     * of the choices list. Hiding pins the container's bottom to the list's top and shows the list
     * again.
     */
    fun showDalnoZoState(show: Boolean) {
        val constraintMain: ConstraintLayout = bindingDefault!!.constraintLayout
        ConstraintSet().apply {
            // Children without ids must not break the clone
            isForceId = false
            clone(constraintMain)

            if (show) {
                syncService.triggerWarnDalnoZo("SelneDorFragment")
                clear(bindingDefault!!.contentContainer.id, ConstraintSet.BOTTOM)
                applyTo(constraintMain)

                bindingDefault!!.buzzIcon.show()
                bindingDefault!!.dalnoZoMessage.show()
                bindingDefault!!.dalnoZoButton.apply {
                    text = getString(R.string.contextual_sync_sync)
                    show()
                }
                bindingDefault!!.choicesList.hide()

            } else {
                connect(bindingDefault!!.contentContainer.id, ConstraintSet.BOTTOM, bindingDefault!!.choicesList.id, ConstraintSet.TOP)
                applyTo(constraintMain)

                bindingDefault!!.buzzIcon.hide()
                bindingDefault!!.dalnoZoMessage.hide()
                bindingDefault!!.dalnoZoButton.hide()
                bindingDefault!!.choicesList.show()
            }
        }
    }

    /**
     * If there is a last-location task, onLocationReceived runs through its success listener. If
     * there is none, the callback is never run; instead a waiting-for-GPS snackbar appears on
     * whichever binding exists, and the activity's isFirstPage is set to true. The !! throws if
     * both bindings are null.
     */
    fun withLocation(onLocationReceived: () -> Unit) {
        val value = getViewModel().locationClient.lastLocation
        value?.addOnSuccessListener(TaskLocationCallback(
            this,
            onLocationReceived
        )
        )

        if (value == null) {
            val gpsContainer = (bindingDefault ?: bindingLast)?.root!!
            showWaitingGpsSnackbar(gpsContainer, false)
            selneDorActivity?.let { it.isFirstPage = true}
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
