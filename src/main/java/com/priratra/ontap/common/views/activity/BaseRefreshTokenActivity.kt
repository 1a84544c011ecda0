/*
 * Watches the cached auth status flow and drives the token-refresh UI for every activity that
 * extends this class. A Refreshing state shows a top snackbar or an attached progress bar, each
 * counting down to the token expiry and then calling the refresh use case. Authenticated tears
 * these down and may show a sync sheet, while NotAuthenticated shows a refresh-token sheet or an
 * offline retry dialog, and either can end in logout. The companion object keeps dialog, retry and
 * expiry state shared by all instances, and analytics events go through sessionStore only when the
 * view model's offline-mode check passes.
 */
package com.priratra.ontap.common.views.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import auth.cache.AuthCache
import app.auth.AuthState
import com.priratra.beesforce.R
import com.priratra.ontap.common.bottomsheet.BackOnlineSyncBottomSheet
import com.priratra.ontap.common.bottomsheet.RefreshTokenBottomSheet
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.snackbar.ConnectionStatusSnackbar
import app.offline.usecase.NoArgAction
import app.offline.usecase.ActivityLogoutPort as TicketRepository
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.offlinemode.OfflineModeEvents
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PlaybackControl
import progressview.CustomProgressBar
import app.fragment.result.FragmentResultHandler
import app.refresh.BaseRefreshTokenViewModel as DateOrTimeChangedViewModel
import app.refresh.SendActionsToNrContinuation

/**
 * Open so screens can inherit this auth handling; onCreate must run before any state arrives,
 * because it creates the lateinit snackbar and progress bar that onAuthStateChanged uses.
 */
open class BaseRefreshTokenActivity : BaseRouterActivity() {

    private val syncService by inject<FragmentResultHandler>()
    private val authRepository by inject<AuthCache>()
    private val connectivityChecker by inject<PlaybackControl>()
    private val tokenRepository by inject<TicketRepository>()
    private val refreshUseCase by inject<NoArgAction>()
    private val sessionStore by inject<OfflineModeEvents>()
    private val viewModel by viewModel<DateOrTimeChangedViewModel>()

    /**
     * Built once and reused; showOfflineDialog sets title, message, buttons and cancelability
     * again before every create, so each dialog gets fresh callbacks.
     */
    private val dialogBuilder by lazy { AlertDialog.Builder(this, R.style.AlertDialogTheme) }

    lateinit var snackBarStatusConnection: ConnectionStatusSnackbar
    lateinit var progressBarStatusConnection: CustomProgressBar
    var refreshTokenSheet: RefreshTokenBottomSheet? = null
    var backOnlineSyncSheet: BackOnlineSyncBottomSheet? = null
    var alertDialog: AlertDialog? = null

    var isSilent = false
    var wasOffline = false
    var refreshInProgress = false
    /**
     * Kept by incrementRetryCounter in the range 1 to 6 once a Refreshing state has arrived, and
     * sent as the attempt number by sendRefreshTokenRequest.
     */
    var retryCount: Long = 0L
    var lastRefreshTime: Long = 0L
    /**
     * Set to "success" or "failure" by onAuthStateChanged and reported with each automatic refresh
     * event.
     */
    var authStatus: String = ""
    var pendingRequestId: String = ""
    /** The shown fragment's class name, as ViewTextUtils.resolveScreenName stores it. */
    @JvmField var shownScreenName: String = ""

    /**
     * Shared by every instance and subclass, so flags such as progressBarShown and
     * offlineRetryCount carry over when one activity closes and another opens in the same process.
     */
    companion object {
        var progressBarShown = false
        var tokenExpiryMillis: Long = 0L
        var hasPendingAuth = false
        var offlineDialogShowing = false
        var offlineRetryCount = 0
        var authState: AuthState = AuthState.NotAuthenticated
    }

    /**
     * Seconds left until tokenExpiryMillis, truncated and floored at zero: an expiry 90,500 ms
     * ahead gives "90", and one already past gives "0".
     */
    private fun getRemainingTimeSeconds(): String {
        val expiry = Instant.ofEpochMilli(tokenExpiryMillis)
        val now = Instant.now()
        val duration = Duration.between(now, expiry)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration.toMillis())

        return if (seconds < 0) "0" else "$seconds"
    }

    // Runs [action] when [online] holds, otherwise [alternative].
    private fun runIfOnline(
        online: Boolean = viewModel.offlineModeEventsUseCase(),
        action: () -> Unit = {},
        alternative: () -> Unit = {}
    ) {
        // Every caller in this class leaves online at its default, so the view model check runs
        // again on each call.
        if (online) action() else alternative()
    }

    private fun onAuthStateChanged(newState: AuthState) {
        when (newState) {
            AuthState.Refreshing -> {
                authStatus = "failure"
                incrementRetryCounter()

                if (wasOffline) {
                    sessionStore.triggerOfflineModeErrorSynchronizingDataEvent(pendingRequestId)
                } else {
                    sessionStore.triggerOfflineModeCancelButtonClickedEvent(pendingRequestId)
                }

                authState = newState

                val refreshTokenDetail = authRepository.authToken
                hasPendingAuth = true
                // A cached expiry of zero or less keeps the previous value, so the countdown never
                // targets the epoch.
                tokenExpiryMillis = refreshTokenDetail.accessTokenExpirationTime.takeIf { it > 0 } ?: tokenExpiryMillis

                // refreshInProgress is cleared only by the Authenticated and NotAuthenticated
                // branches, so repeated Refreshing emissions fire the card-appears event once per
                // refresh cycle.
                if (!refreshInProgress) {
                    // These are captured now so the event carries the values of this moment. The
                    // callback marks the card as shown, so it is sent once.
                    val requestId = pendingRequestId
                    val refreshDate = androidx.room.DateUtils.currentUtcTimestamp()
                    val silent = isSilent
                    runIfOnline(
                        action = {
                            sessionStore.triggerOfflineModeEventWhenCardAppears(requestId, refreshDate, silent) {
                                isSilent = true
                            }
                        }
                    )
                    refreshInProgress = true
                }

                // The content root hosts both the snackbar and the progress bar that
                // showProgressBar attaches.
                val rootView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                // Once the user taps the button, progressBarShown stays true in the companion, so
                // later Refreshing states skip the snackbar and go straight to the progress bar.
                if (!progressBarShown) {
                    val snackBar = snackBarStatusConnection
                    val isShown = snackBar.snackbar?.isShownOrQueued ?: false
                    if (!isShown) {
                        connectivityChecker.start()
                        snackBar.maxProgress = 100
                        val binding = snackBar.binding
                        binding.commonSnackbarDonutProgress.maxProgress = 100
                        binding.buttonIUnderstand.setOnClickListener {
                            snackBar.snackbar?.dismiss()
                            progressBarShown = true
                            showProgressBar(rootView)
                        }
                        // When the countdown reaches the expiry, a refresh is requested without
                        // user action.
                        snackBar.finishCountDownTimerCallback = { sendRefreshToken() }

                        val expiry = tokenExpiryMillis
                        // The snackbar is built only once and reused; resetAuthBars dismisses it
                        // but keeps the instance, so the next Refreshing state only shows it
                        // again.
                        snackBar.snackbar?.let {
                            if (!it.isShownOrQueued) it.show()
                        } ?: run {
                            val newSnackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
                            newSnackbar.view.setBackgroundColor(Color.TRANSPARENT)
                            newSnackbar.view.setPadding(8, 8, 8, 0)
                            newSnackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)

                            val layout = newSnackbar.view as Snackbar.SnackbarLayout
                            val params = layout.layoutParams as FrameLayout.LayoutParams
                            // Gravity TOP moves the snackbar from its usual bottom edge to the top
                            // of the content area.
                            params.gravity = Gravity.TOP
                            params.bottomMargin = 0
                            layout.addView(
                                binding.root,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            newSnackbar.show()
                            snackBar.snackbar = newSnackbar
                        }
                        snackBar.startCountDown(expiry)
                    }
                } else {
                    showProgressBar(rootView)
                }
            }

            AuthState.Authenticated -> {
                authStatus = "success"
                refreshInProgress = false

                // This comparison must come before resetAuthBars, which overwrites authState; for
                // example Refreshing then Authenticated shows the sheet, but a second
                // Authenticated emission finds the states equal and shows nothing.
                if (newState != authState && hasPendingAuth) {
                    if (backOnlineSyncSheet == null) {
                        val syncBottomSheet = BackOnlineSyncBottomSheet()
                        syncBottomSheet.isCancelable = false
                        syncBottomSheet.syncAction = { sendRefreshToken() }
                        backOnlineSyncSheet = syncBottomSheet
                    }

                    // Both checks stop the same fragment instance from being shown twice, which
                    // FragmentManager rejects with an IllegalStateException.
                    if (backOnlineSyncSheet?.isAdded == false) {
                        if (backOnlineSyncSheet?.isVisible == false) {
                            backOnlineSyncSheet?.show(supportFragmentManager, "BOTTOM_SHEET_SYNC")
                        }
                    }

                    if (wasOffline) {
                        sessionStore.triggerOfflineModeDataSyncEvent(pendingRequestId)
                    } else {
                        sendRefreshTokenRequest()
                    }
                }

                if (wasOffline) {
                    wasOffline = false
                }

                // Records Authenticated as the current state and removes the countdown bar and
                // snackbar.
                resetAuthBars(newState)

                val refreshTokenDetail = authRepository.authToken
                offlineRetryCount = 0
                // Same rule as in Refreshing: a non-positive expiry keeps the earlier value.
                tokenExpiryMillis = refreshTokenDetail.accessTokenExpirationTime.takeIf { it > 0 } ?: tokenExpiryMillis
                progressBarShown = false
                offlineDialogShowing = false
            }

            AuthState.NotAuthenticated -> {
                authStatus = "failure"
                refreshInProgress = false

                if (wasOffline) {
                    sessionStore.triggerOfflineModeErrorSynchronizingDataEvent(pendingRequestId)
                } else {
                    sessionStore.triggerOfflineModeCancelButtonClickedEvent("")
                }

                if (newState != authState) {
                    resetAuthBars(newState)
                }

                val dialogShowing = offlineDialogShowing
                // The first failure with no retries yet shows the refresh-token sheet, whose retry
                // action logs the user out; offlineDialogShowing then blocks further sheets or
                // dialogs until onPause or a button clears it.
                if (!dialogShowing && offlineRetryCount == 0) {
                    if (refreshTokenSheet == null) {
                        val refreshTokenBottomSheet = RefreshTokenBottomSheet()
                        refreshTokenBottomSheet.isCancelable = false
                        refreshTokenBottomSheet.retryAction = { resetAndRefreshSession() }
                        refreshTokenSheet = refreshTokenBottomSheet
                    }

                    if (refreshTokenSheet?.isAdded == false) {
                        if (refreshTokenSheet?.isVisible == false) {
                            offlineDialogShowing = true
                            refreshTokenSheet?.show(supportFragmentManager, "BOTTOM_SHEET_REFRESH_TOKEN")
                        }
                    }

                    // Returning here keeps the offline dialog from opening on top of the sheet.
                    return
                }

                // Reached when offlineRetryCount is above zero; showOfflineDialog shows the dialog
                // while the count is 5 or less and otherwise resets the session.
                if (!dialogShowing) showOfflineDialog()
            }

            else -> {}
        }
    }

    open fun refreshProgressBar() {
        if (progressBarShown) {
            val progressBar = progressBarStatusConnection
            if (progressBar.container != null) {
                // Posting waits until the bar's view has been laid out, then fills it to
                // maxProgress.
                progressBar.binding.root.post {
                    progressBar.binding.progressbarCustomProgressBar.progress = progressBar.maxProgress
                }
            }
        }
    }

    /**
     * With null the recorded authState is kept; resetAndRefreshSession relies on this when it
     * clears the UI without a state change.
     */
    fun resetAuthBars(newState: AuthState?) {
        newState?.let { authState = it }

        val progressBar = progressBarStatusConnection
        progressBar.timer?.cancel()
        progressBar.timer = null

        val view = progressBar.container
            ?.findViewWithTag<View>(progressBar.context.getString(R.string.offline_mode_header_resize_tag))

        // Puts the header's top padding back to zero, undoing the space showProgressBar gave it
        // for the bar.
        view?.post {
            view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
        }

        progressBar.container?.removeView(progressBar.binding.root)
        progressBar.container = null
        progressBar.isShowing = false

        val snackBar = snackBarStatusConnection
        snackBar.timer?.cancel()
        snackBar.timer = null
        snackBar.snackbar?.dismiss()
    }

    fun incrementRetryCounter() {
        // Wraps after 6, so the sequence runs 5, 6, 1, 2 rather than growing without limit.
        retryCount = if (retryCount == 6L) 0L else retryCount
        retryCount += 1
    }

    fun sendRefreshToken() {
        // Running in lifecycleScope cancels the refresh if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            refreshUseCase()
        }
    }

    fun resetAndRefreshSession() {
        // Captured before the lambda so the event carries the id as it was when the reset began.
        val requestId = pendingRequestId
        runIfOnline(
            action = { sessionStore.triggerOfflineModeCancelButtonClickedEvent(requestId) }
        )

        offlineDialogShowing = false
        hasPendingAuth = false
        offlineRetryCount = 0

        resetAuthBars(null)

        lifecycleScope.launch {
            // The logout port receives this activity as its argument and runs in the lifecycle
            // scope.
            tokenRepository.logout(this@BaseRefreshTokenActivity)
        }
    }

    fun showProgressBar(rootView: ViewGroup) {
        val progressBar = progressBarStatusConnection
        // The isShowing guard means a Refreshing state that arrives while the bar is already up
        // restarts neither the timer nor the layout.
        if (!progressBar.isShowing) {
            connectivityChecker.start()

            progressBar.maxProgress = 100
            val binding = progressBar.binding
            binding.progressbarCustomProgressBar.max = 100

            progressBar.finishCountDownTimerCallback = {
                sendRefreshToken()
            }

            val expiry = tokenExpiryMillis
            // The bar is attached to the root only once; later calls with a container already set
            // just restart the countdown.
            if (progressBar.container == null) {
                progressBar.isShowing = true
                progressBar.container = rootView

                val progressBarLayout = binding.root
                rootView.addView(
                    progressBarLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Pushes the tagged header below the progress bar once it is laid out.
                progressBarLayout.post {
                    val header = rootView.findViewWithTag<View>(
                        progressBar.context.getString(R.string.offline_mode_header_resize_tag)
                    )
                    header?.setPadding(header.paddingLeft, progressBarLayout.height, header.paddingRight, header.paddingBottom)
                }
            }

            progressBar.startCountDown(expiry)
        }
    }

    fun showOfflineDialog() {
        // With offlineRetryCount at 6 or more, the dialog is not shown and the session is reset
        // and logged out instead.
        if (offlineRetryCount <= 5) {
            offlineDialogShowing = true

            val builder = dialogBuilder
            builder.setTitle(R.string.offline_dialog_title)
            builder.setMessage(R.string.offline_dialog_msg)
            builder.setCancelable(false)
            // Applies to the activity window, not the dialog; the dialog is non-cancelable through
            // the builder.
            setFinishOnTouchOutside(false)
            // Each retry raises the shared offlineRetryCount, so the sixth retry's next failure
            // leads to logout.
            builder.setPositiveButton(R.string.offline_dialog_positive) { _, _ ->
                offlineRetryCount++
                offlineDialogShowing = false
                sendRefreshToken()
            }
            builder.setNegativeButton(R.string.offline_dialog_negative) { _, _ ->
                resetAndRefreshSession()
            }

            alertDialog = builder.create()

            val requestId = pendingRequestId
            runIfOnline(
                action = { sessionStore.triggerOfflineModeErrorSynchronizingDataEvent(requestId) }
            )
            alertDialog?.show()
        } else {
            resetAndRefreshSession()
        }
    }

    /**
     * The defaults are read at call time, so an automatic refresh reports the current retryCount;
     * the remaining seconds are computed only when the event is actually sent.
     */
    fun sendRefreshTokenRequest(attempt: Long = retryCount, refreshType: String = "AUTOMATIC") {
        runIfOnline(
            action = { sessionStore.triggerOfflineModeTokenAutomaticRefreshEvent(pendingRequestId, attempt, authStatus, refreshType, getRemainingTimeSeconds()) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are created before collection begins, since onAuthStateChanged reads these lateinit
        // fields right away.
        snackBarStatusConnection = ConnectionStatusSnackbar(this)
        progressBarStatusConnection = CustomProgressBar(this)

        // Auth state is collected only when enabled. Collection runs while the activity is
        // started, pauses when it stops, and ends when the activity is destroyed.
        if (connectivityChecker.isActive()) {
            lifecycleScope.launchWhenStarted {
                authRepository.authStatusFlow.collect { onAuthStateChanged(it) }
            }
        }
    }

    override fun onPause() {
        // Dismissing the dialog on pause stops it outliving the window; clearing the flag lets the
        // next NotAuthenticated state show it again.
        if (offlineDialogShowing) {
            alertDialog?.dismiss()
            offlineDialogShowing = false
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val value = viewModel
        // The continuation runs in the view model's scope, so it is not cancelled when this
        // activity stops.
        if (value.dateOrTimeChangedFeatureFlag.isEnabled()) {
            value.viewModelScope.launch {
                SendActionsToNrContinuation(value)()
            }
        }
    }
}
