/*
 * Runs a data sync screen inside its host activity and ends it with a result code. Launch options
 * come from the activity's intent, and sync work and state live in the view model. State, result,
 * failure and progress LiveData are watched through observers tied to the view lifecycle, which
 * drive the progress bar, error bottom sheets and the success panel. A screen-state string is
 * saved across recreation so an error or success view is restored instead of starting a new sync.
 * Exits go through finishActivity with 100, 101 or 102. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.priratra.ontap.sync.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.auth2.AuthManager
import app.state5.LoadState
import bottomsheet.choice.ChoiceBottomSheetButtonInfo
import bottomsheet.choice.MultipleChoiceBottomSheetInfo
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.common.views.progress_bar.CustomHorizontalProgressBar
import com.priratra.ontap.sync.model.entity.getSyncEntities
import com.priratra.ontap.uitoolkit.bottomsheet.MultipleChoiceBottomSheet
import com.priratra.ontap.uitoolkit.button.BFButton
import app.version.longFormattedVersionName
import databinding.FragmentSyncBinding
import app.drawable.DrawableType
import app.drawable.DrawableTypeResolver
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import app.features3.SyncFeature
import handlers.SyncProgressObserver
import app.helpers.LayoutUtils
import kotlin.collections.listOf as listOfElements
import listeners.SyncFailedObserver
import listeners.SyncResultObserver
import app.coroutine.NetworkStateMonitor
import app.notification.SyncNotificationIntent
import observers.SyncStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sync4.AnimationEndListener
import sync4.BackPressCallback
import syncactions.RetryAction
import syncactions.RetryClickListener
import sync4.SyncErrorAction
import sync4.SyncFragmentResetAction
import navigation.NavigationTarget
import syncstate.SyncStage
import syncstate.SyncStatus
import ontap.sync.retry.SyncViewModel

class SyncFragment : Fragment() {

    /**
     * Supplied by Koin for this fragment. It holds the sync LiveData, feature flags and use cases
     * that every flow below reads.
     */
    internal val viewModel: SyncViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView. The many binding!! calls assume they run
     * only while the view exists.
     */
    var binding: FragmentSyncBinding? = null
    /**
     * At most one sheet is tracked. showSyncDialog dismisses the current one before showing a new
     * one.
     */
    var bottomSheet: MultipleChoiceBottomSheet? = null

    /**
     * Resolved on first use from the host activity's intent. It is null when there is no activity,
     * no extra, or the extra is another type, and every check below then treats sync as not
     * active.
     */
    val navigationTarget by lazy {
        activity?.intent?.getParcelableExtra<Parcelable>("EXTRA_SYNC_CONFIG_KEY") as? NavigationTarget
    }

    val featureFlags by inject<FeatureFlags>()

    /**
     * Same lazy lookup. A null here makes startSyncFromNotification log an error instead of
     * starting a sync.
     */
    val syncNotificationIntent by lazy {
        activity?.intent?.getParcelableExtra<Parcelable>("SYNC_NOTIFICATION_INTENT")
                as? SyncNotificationIntent
    }

    val internetChecker by inject<NetworkStateMonitor>()
    val logger by inject<ILogger>()

    val eventTracker by inject<AuthManager>()
    /**
     * One builder is reused for every no-internet dialog. requireContext means first access must
     * happen while the fragment is attached.
     */
    val alertDialogBuilder by lazy {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
    }

    /**
     * Two-layer background. startTransition fades to the second layer for the error look, and
     * reverseTransition fades back.
     */
    val transitionDrawable by lazy {
        TransitionDrawable(
            arrayOf(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableTypeResolver.getDrawableRes(DrawableType.Special.Default)
                ),
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableTypeResolver.getDrawableRes(DrawableType.Special.Alt)
                )
            )
        )
    }
    /**
     * Saved under "SCREEN_STATE" and read back in onViewCreated. Only "PARTIAL_SYNC", "SYNC_ERROR"
     * and "SUCCESS" restore anything there, so "" or any other value restores nothing.
     */
    var screenState: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into the view model before any view work. A missing target counts as false.
        viewModel.isSyncActive = navigationTarget?.isSyncActive ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the inflated layout by hand and fails on the first missing view.
        return layoutInflater.inflate(R.layout.fragment_sync, null)
            .also {
                val buttonStartRoute: BFButton? =
                    ViewBindings.findChildViewById(it, R.id.button_start_route)
                val containerSyncSuccessful: LinearLayout? =
                    ViewBindings.findChildViewById(it, R.id.container_sync_successful)
                val customhorizontalprogressbarSync: CustomHorizontalProgressBar? =
                    ViewBindings.findChildViewById(it, R.id.customhorizontalprogressbar_sync)
                val syncBackgroundImageView: ImageView? =
                    ViewBindings.findChildViewById(it, R.id.sync_background_image_view)
                val textViewAppInfo: TextView? =
                    ViewBindings.findChildViewById(it, R.id.textView_appInfo)
                val textViewSyncComplete: TextView? =
                    ViewBindings.findChildViewById(it, R.id.textview_sync_complete)

                if (buttonStartRoute == null ||
                    containerSyncSuccessful == null ||
                    customhorizontalprogressbarSync == null ||
                    syncBackgroundImageView == null ||
                    textViewAppInfo == null ||
                    textViewSyncComplete == null
                ) {
                    // Takes the first null in the same order as the check above, so only one id is
                    // reported. For example, if both the progress bar and the app-info text are
                    // missing, the progress bar's name is thrown.
                    val missingId = when {
                        buttonStartRoute == null -> R.id.button_start_route
                        containerSyncSuccessful == null -> R.id.container_sync_successful
                        customhorizontalprogressbarSync == null -> R.id.customhorizontalprogressbar_sync
                        syncBackgroundImageView == null -> R.id.sync_background_image_view
                        textViewAppInfo == null -> R.id.textView_appInfo
                        else -> R.id.textview_sync_complete
                    }
                    val missingIdName = it.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $missingIdName")
                }

                // The cast requires the layout root to be a ConstraintLayout, and fails with a
                // ClassCastException otherwise.
                binding = FragmentSyncBinding(
                    it as ConstraintLayout,
                    buttonStartRoute,
                    containerSyncSuccessful,
                    customhorizontalprogressbarSync,
                    syncBackgroundImageView,
                    textViewAppInfo,
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are dropped before the binding is nulled so no late LiveData update reaches a
        // cleared view.
        removeObservers()
        binding = null
        // Uses the state-loss variant because the fragment's state may already be saved when the
        // view is torn down.
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving this lets a recreated screen restore its last error or success view instead of
        // syncing again.
        outState.putString("SCREEN_STATE", screenState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The drawable goes on the background before observers start, so later transitions act on
        // what is shown.
        binding!!.syncBackgroundImageView.setImageDrawable(transitionDrawable)
        // Every observer is bound to viewLifecycleOwner, so each stops with the view.
        // removeObservers can also drop them earlier when finishing.
        viewModel.syncState.observe(
            viewLifecycleOwner,
            SyncStateObserver(2, this)
        )
        viewModel.syncResult.observe(
            viewLifecycleOwner,
            SyncResultObserver(1, this)
        )
        viewModel.syncFailed.observe(
            viewLifecycleOwner,
            SyncFailedObserver(1, this)
        )
        viewModel.syncProgress.observe(
            viewLifecycleOwner,
            SyncProgressObserver(2, this)
        )
        // Back presses are routed to BackPressCallback only while the view lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this)
        )
        // When the flag is on and the stored stage equals success, the success panel is shown
        // directly. This skips both a new sync and any saved-state restore.
        if (viewModel.featureFlags.isFeatureEnabled(SyncFeature.SHOW_START_ROUTE_BUTTON) &&
            viewModel.getSyncStageUseCase() == SyncStage.SUCCESS.stage
        ) {
            showSuccess()
        } else {
            // A fresh start (no saved state) begins a sync. A recreation only rebuilds the UI from
            // the saved screenState.
            if (savedInstanceState == null) {
                runSyncIfOnline()
            } else {
                screenState =
                    savedInstanceState.getString("SCREEN_STATE", "")
                when (screenState) {
                    "PARTIAL_SYNC" -> {
                        // The error sheet is reopened only when the current status equals the idle
                        // status (not active, no error). Otherwise only the bar is made visible.
                        val isSyncStateInitial = isSyncStateInitial()
                        binding!!.customhorizontalprogressbarSync.alpha = 1F
                        if (isSyncStateInitial) {
                            showNonEssentialSyncError()
                        }
                    }

                    "SYNC_ERROR" -> {
                        val isSyncStateInitial = isSyncStateInitial()
                        // INITIAL_STATE is 0 and serves as the duration, so the background jumps
                        // straight to the error layer with no fade.
                        transitionDrawable?.startTransition(INITIAL_STATE)
                        binding!!.customhorizontalprogressbarSync.applyDarkTheme()
                        binding!!.customhorizontalprogressbarSync.alpha = 1F
                        if (isSyncStateInitial) {
                            showEssentialSyncError()
                        }
                    }

                    "SUCCESS" -> {
                        showSuccess()
                    }

                    else -> {}
                }
            }
        }
        // The version label includes the country code from the view model's use case.
        val formattedLongFormattedVersionName = longFormattedVersionName(
            requireContext(),
            viewModel.getCountryCodeUseCase.invoke()
        )

        // The app_info string is parsed as HTML after formatting with the version, and compact
        // mode is used.
        val appInfo = Html.fromHtml(
            getString(R.string.app_info, formattedLongFormattedVersionName),
            Html.FROM_HTML_MODE_COMPACT
        )
        binding!!.textViewAppInfo.text = appInfo
        binding!!.buttonStartRoute.setOnClickListener(
            SyncErrorAction(
                0,
                this@SyncFragment
            )
        )
    }

    /**
     * Order matters here. Cancelling first stops the work, removing observers keeps late updates
     * from touching the UI or finishing twice, and the result is then set before finishing.
     */
    fun finishWithResult(resultCode: Int) {
        viewModel.cancelSync()
        removeObservers()
        finishActivity(resultCode)
    }

    /**
     * When online, the progress bar slides in over 500 ms with AnimationEndListener attached. When
     * offline, a non-cancelable dialog offers retry or cancel.
     */
    fun runSyncIfOnline() {
        if (internetChecker.isConnected()) {
            LayoutUtils.startAnimator(
                binding!!.customhorizontalprogressbarSync,
                R.animator.slide_in,
                500,
                AnimationEndListener(this@SyncFragment, true)
            )
        } else {
            // Because the builder is shared, every field is set again on each call before a new
            // dialog is created and shown.
            alertDialogBuilder.apply {
                setTitle(R.string.sync_dialog_title_failed)
                setMessage(R.string.sync_no_internet_connection)
                setCancelable(java.lang.Boolean.FALSE)
                setPositiveButton(
                    R.string.sync_dialog_try_again,
                    RetryClickListener(this@SyncFragment, RetryAction(this@SyncFragment))
                )
                setNegativeButton(
                    R.string.sync_dialog_cancel,
                    SyncFragmentResetAction(this@SyncFragment, null)
                )
            }.create().show()
        }
    }

    /**
     * The sheet's back press runs handleSyncBack. The retry-labelled button runs the retry path.
     * The "go back" button resets the sync state and finishes with 101.
     */
    fun showEssentialSyncError() {
        showSyncDialog(
            title = R.string.sync_dialog_error_essential_title,
            body = R.string.sync_dialog_error_essential_description,
            positiveText = R.string.sync_dialog_button_retry_essential_sync,
            onPositiveClick = {
                handleSyncBack(this@SyncFragment)
            },
            onNegativeClick = {
                screenState = ""
                if (isSyncStateInitial()) {
                    // An idle status means there is nothing underway to retry, so a new sync is
                    // built from the notification intent. Any other status goes through retrySync
                    // instead.
                    startSyncFromNotification()
                } else {
                    viewModel.retrySync()
                }
            },
            onNeutralClick = {
                viewModel.resetSyncState()
                screenState = ""
                finishWithResult(101)
            },
            negativeText = R.string.sync_dialog_button_go_back
        )
    }

    /**
     * The sheet's back press returns via handleSyncBack when the target's sync is active, and
     * otherwise finishes with 100. The second button finishes with 100 without resetting state.
     */
    fun showNonEssentialSyncError() {
        showSyncDialog(
            title = R.string.sync_dialog_error_non_essential_title,
            body = R.string.sync_dialog_error_non_essential_description,
            positiveText = R.string.sync_dialog_button_retry_sync,
            onPositiveClick = {
                if (navigationTarget?.isSyncActive == true) {
                    handleSyncBack(this@SyncFragment)
                } else {
                    finishWithResult(100)
                }
            },
            onNegativeClick = {
                val isSyncProgressInitial = isSyncStateInitial()
                screenState = ""
                if (isSyncProgressInitial) {
                    startSyncFromNotification()
                } else {
                    viewModel.retrySync()
                }
            },
            onNeutralClick = {
                screenState = ""
                finishWithResult(100)
            },
            negativeText = navigationTarget
                ?.takeIf { it.isSyncActive }
                ?.let { R.string.sync_dialog_button_go_to_route }
                ?: R.string.sync_dialog_button_go_back_to_profile
        )
    }

    fun finishActivity(resultCode: Int) {
        requireActivity().apply {
            // The result is set before finish so the caller receives this code.
            setResult(resultCode)
            finish()
        }
    }

    /**
     * A LiveData with no value yet gives null, which never equals the idle status, so the result
     * is false.
     */
    fun isSyncStateInitial() =
        viewModel.syncState.value == SyncStatus(isActive = false, hasError = false)

    fun removeObservers() {
        viewModel.syncState.removeObservers(viewLifecycleOwner)
        viewModel.syncResult.removeObservers(viewLifecycleOwner)
        viewModel.syncFailed.removeObservers(viewLifecycleOwner)
        viewModel.syncProgress.removeObservers(viewLifecycleOwner)
    }

    /**
     * Mapping: title and body fill the sheet, and onPositiveClick becomes the sheet's back-press
     * callback. The positiveText button runs onNegativeClick, and the negativeText button runs
     * onNeutralClick.
     */
    fun showSyncDialog(
        @StringRes title: Int,
        @StringRes body: Int,
        @StringRes positiveText: Int,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        @StringRes negativeText: Int,
        onNeutralClick: () -> Unit
    ) {
        val options = MultipleChoiceBottomSheetInfo(
            titleResourceId = title,
            descriptionResourceId = body,
            onBackPressedCallback = onPositiveClick,
            choiceList = listOfElements(
                ChoiceBottomSheetButtonInfo(
                    resourceTextId = positiveText,
                    choiceCallback = onNegativeClick
                ),
                ChoiceBottomSheetButtonInfo(
                    resourceTextId = negativeText,
                    choiceCallback = onNeutralClick
                )
            )
        )
        // The previous sheet is dismissed so two error sheets never stack.
        bottomSheet?.apply {
            dismiss()
        }
        bottomSheet = MultipleChoiceBottomSheet().apply {
            this.options = options
            show(
                this@SyncFragment.childFragmentManager,
                "MultipleChoiceBottomSheet"
            )
        }
    }

    /**
     * Acts only when the bar is dark themed. It fades the background back over 250 ms, clears the
     * flag, and restores the bar's own status text color and indicator background.
     */
    fun resetProgressBar() {
        with(binding!!.customhorizontalprogressbarSync) {
            if (darkTheme) {
                transitionDrawable?.reverseTransition(250)
                darkTheme = false
                binding.progressStatusText.setTextColor(
                    ContextCompat.getColor(context, R.color.color_text_01)
                )
                binding.customProgressBarLayout
                    .setBackgroundResource(R.drawable.background_progress_indicator)
            }
        }
    }

    fun showSuccess() {
        // Set before animating so a recreation during or after the animation restores the success
        // view.
        screenState = "SUCCESS"
        LayoutUtils.startAnimator(
            binding!!.containerSyncSuccessful,
            R.animator.slide_in,
            320,
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The view may be gone by the time the animation starts, so this block is
                    // skipped when the binding is null.
                    binding?.let { binding ->
                        val buttonText = if (navigationTarget?.isSyncActive == true) {
                            requireContext().getString(R.string.sync_start_route)
                        } else {
                            with(viewModel) {
                                if (featureFlags.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR) ||
                                    profileFabVisibilityFlag.isEnabled
                                ) {
                                    requireContext().getString(R.string.sync_back_to_profile)
                                } else {
                                    requireContext().getString(R.string.go_to_route_button_text)
                                }
                            }
                        }
                        binding.buttonStartRoute.apply {
                            text = buttonText
                            // The button is put back to its default load state when its text is
                            // set.
                            state = LoadState.DEFAULT
                        }
                    }
                }
            }
        )
    }

    fun startSyncFromNotification() {
        // The notification intent is passed with the entity list built from the feature flags.
        syncNotificationIntent?.let { notification ->
            viewModel.startSync(notification, getSyncEntities(featureFlags))
        } ?: run {
            logger.e(
                "SYNC_FRAGMENT_TAG",
                "It was not possible to start the sync",
                Throwable("Notification Intent is null")
            )
        }
    }

    /** The progress bar's label. */
    var statusText: String = ""
        set(value) {
            // The value is always stored, but the label changes only while a binding exists.
            field = value
            binding?.customhorizontalprogressbarSync?.setLabel(value)
        }

    /** Moves the bar; at 100 the sync is complete and the screen closes with 100. */
    fun updateProgress(progress: Int) {
        binding?.customhorizontalprogressbarSync?.setProgress(progress)
        // For example, progress 100 calls finishActivity(100) directly, without cancelSync or
        // removeObservers, unlike finishWithResult.
        if (progress == 100) finishActivity(100)
    }

    /**
     * Same as showSuccess, including setting screenState to "SUCCESS".
     */
    fun showStartRouteButton() = showSuccess()

    /** The no-connection dialog's cancel: the state goes back to its start and the screen closes. */
    fun resetSync() {
        // Ends with 101, the same code the essential-error sheet's second button uses.
        viewModel.resetSyncState()
        finishWithResult(101)
    }

    /**
     * Both back-press paths end in the same handleSyncBack rule.
     */
    fun handleBackPress() = handleSyncBack(this)

    companion object {
        // Used as a zero-millisecond transition duration.
        const val INITIAL_STATE = 0

        // Finishes with 100 only when syncFailed is exactly false and a target exists with sync
        // inactive. Every other case, such as syncFailed null, a null target or active sync, goes
        // through finishWithResult(102), which also cancels the sync.
        private fun handleSyncBack(fragment: SyncFragment) {
            with (fragment.viewModel) {
                if (syncFailed.value == false &&
                    fragment.navigationTarget?.isSyncActive == false) {
                    fragment.finishActivity(100)
                    return
                }
            }
            fragment.finishWithResult(102)
        }
    }
}
