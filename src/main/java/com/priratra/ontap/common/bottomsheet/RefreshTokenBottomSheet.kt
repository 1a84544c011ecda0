/*
 * Shows a yellow-themed sheet with a refresh button that runs an optional caller-supplied action
 * and then closes. onCreateView checks seven views in the layout and keeps the button and root in
 * binding; onViewCreated then wires the button using the retryAction value present at that moment.
 * A sheet restored from saved state is dismissed after 100 ms.
 */
package com.priratra.ontap.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratra.beesforce.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.RefreshTokenButtonBinding
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.ViewFinder

class RefreshTokenBottomSheet : BottomSheetDialogFragment() {
    companion object{
        const val NONE = 0
    }
    /**
     * Set by the caller before the view is created; the listener copies it in onViewCreated, so a
     * later assignment does not reach the button.
     */
    var retryAction: (() -> Unit)? = null

    override fun getTheme() = R.style.BottomSheetYellowTheme

    /**
     * Assigned only when every required view is found; it holds the refresh button and root.
     */
    lateinit var binding: RefreshTokenButtonBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is cast straight away, so a layout with another root type fails before any view
        // check.
        val view = inflater.inflate(R.layout.refresh_token_data, container, false)
        val layout = view as ConstraintLayout
        // Every required child view must be present; the first missing one is reported
        var missingId = R.id.bee_badge
        if (ViewFinder.findChildView<ImageView>(view, R.id.bee_badge) != null) {
            missingId = R.id.bottom_sheet_subtitle
            if (ViewFinder.findChildView<TextView>(view, R.id.bottom_sheet_subtitle) != null) {
                missingId = R.id.bottom_sheet_title
                if (ViewFinder.findChildView<TextView>(view, R.id.bottom_sheet_title) != null) {
                    missingId = R.id.bottom_sheet_title_loading
                    if (ViewFinder.findChildView<TextView>(view, R.id.bottom_sheet_title_loading) != null) {
                        missingId = R.id.button_refresh_data
                        val button = ViewFinder.findChildView<Button>(view, R.id.button_refresh_data)
                        if (button != null) {
                            missingId = R.id.draggable_bar
                            if (ViewFinder.findChildView<ImageView>(view, R.id.draggable_bar) != null) {
                                missingId = R.id.honey_comb_background
                                if (ViewFinder.findChildView<ImageView>(view, R.id.honey_comb_background) != null) {
                                    // Only the button and root are kept; the texts and images are
                                    // checked but left untouched.
                                    binding = RefreshTokenButtonBinding(button, layout)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Typed as View because only a click listener is attached.
        val button: View = binding.buttonRefreshData
        // The retry action is taken as it is when the view is set up
        val action = retryAction
        button.setOnClickListener {
            // With no action set, a click just closes the sheet.
            action?.invoke()
            // Dismiss follows the action, so the action runs while the sheet is still shown.
            dismiss()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Only a non-null bundle triggers the delayed dismiss; a first show passes null and stays
        // open.
        super.onViewStateRestored(savedInstanceState)
        // When restored from saved state, dismiss the sheet after a short delay
        if(savedInstanceState != null) lifecycleScope.launch { delay(100).also { dismiss() } }
    }
}
