package com.priratra.ontap.profile.views.bottomsheet

import android.os.Bundle
import android.view.View
import auth.cache.AuthCache
import app.ui.callbacks.TaggedCallbackObserver
import com.priratra.ontap.common.bottomsheet.CustomBottomSheet
import app.fragment.result.FragmentResultHandler
import lifecycle.FragmentCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import evsatra.DetachSyncHandler
import evsatra.ShowLogoutDialog
import evsatra.ShowSyncDialog
import evsatra.SyncActionHandler
import evsatra.EvsaTraViewModel

/**
 * Bottom sheet of the profile screen offering the sync and logout actions.
 */
class EvsaTraBottomSheet : CustomBottomSheet() {

    // ── dependencies ────────────────────────────────────────────────────

    val viewModel: EvsaTraViewModel by viewModel()
    val syncHandler by inject<FragmentResultHandler>()
    val logoutHandler by inject<FragmentCallbacks>()
    private val authSessionManager by inject<AuthCache>()
    private var syncObserver: TaggedCallbackObserver? = null

    // ── mutable state ───────────────────────────────────────────────────

    var activityCallback: SyncActionHandler? = null
    /**
     * When true, onDestroyView skips resetSyncState, so the sync handler stays attached and this
     * flag keeps its value.
     */
    var logoutConfirmed: Boolean = false

    // ── helpers ─────────────────────────────────────────────────────────

    /**
     * Resets the confirmation flag and detaches the activity callback
     * from the view model's events.
     */
    fun resetSyncState() {
        logoutConfirmed = false
        syncObserver?.let { observer ->
            viewModel.actionEvents.removeObserver(observer)
        }
        syncObserver = null
        // Cleared last, so a second call finds no handler and only resets the flag.
        activityCallback = null
    }

    // ── lifecycle callbacks ─────────────────────────────────────────────

    /**
     * Registers a sync-action handler for the host activity on the view model's events.
     */
    private fun forgeSyncHandshake() {
        // Without a host activity nothing is registered and activityCallback keeps its previous
        // value.
        activity?.let { hostActivity ->
            val handler = SyncActionHandler(this, hostActivity)
            val observer = TaggedCallbackObserver(1, handler)
            viewModel.actionEvents.observeForever(observer)
            syncObserver = observer
            // Kept so resetSyncState can later detach this same handler.
            activityCallback = handler
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        defaultAction = ShowSyncDialog(this)
        extraAction = ShowLogoutDialog(this)
        super.onViewCreated(view, savedInstanceState)
        forgeSyncHandshake()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After a confirmed logout the handler stays registered, so the view model's events still
        // reach the host activity once this view is gone.
        if (!logoutConfirmed) {
            resetSyncState()
        }
    }

    // ── public helpers ──────────────────────────────────────────────────

    /**
     * Returns the view model of this sheet.
     */
    internal fun getViewModel(): EvsaTraViewModel = viewModel

    // ── companion object ────────────────────────────────────────────────

    companion object {
        const val INITIAL_STATE = 0
    }
}
