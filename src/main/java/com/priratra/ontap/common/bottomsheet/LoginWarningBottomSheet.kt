/*
 * Shows a black-themed login warning sheet whose layout must contain seven specific views.
 * onCreateView checks them in a fixed order and keeps only the dismiss button and root in binding,
 * which onViewCreated needs when it wires the button to dismiss. When the fragment is restored
 * with saved state, onViewStateRestored closes it 100 ms later instead of showing it again.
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
import ui.binding.ButtonRowBinding
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.ViewFinder

/**
 * Bottom sheet showing a login warning.
 */
class LoginWarningBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val NONE = 0
    }

    /**
     * Selects the black theme for the dialog window that hosts this sheet.
     */
    override fun getTheme() = R.style.BottomSheetBlackTheme

    /**
     * Holds only the dismiss button and root; it is assigned in onCreateView, and reading it
     * before then throws.
     */
    lateinit var binding: ButtonRowBinding

    /**
     * Inflate the UI from xml
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.login_warning_bottom_sheet, container, false)
        // Every required child view must be present; the first missing one is reported
        var missingId = R.id.dark_draggable_bar
        // missingId is updated before each lookup, so if, say, the badge is absent, the exception
        // names login_bee_badge rather than an earlier view.
        if (ViewFinder.findChildView<ImageView>(view, R.id.dark_draggable_bar) != null) {
            missingId = R.id.dark_honey_comb_background
            if (ViewFinder.findChildView<ImageView>(view, R.id.dark_honey_comb_background) != null) {
                missingId = R.id.login_bee_badge
                if (ViewFinder.findChildView<ImageView>(view, R.id.login_bee_badge) != null) {
                    missingId = R.id.login_bottom_sheet_dismiss_button
                    val button = ViewFinder.findChildView<Button>(view, R.id.login_bottom_sheet_dismiss_button)
                    if (button != null) {
                        missingId = R.id.login_bottom_sheet_subtitle
                        if (ViewFinder.findChildView<TextView>(view, R.id.login_bottom_sheet_subtitle) != null) {
                            missingId = R.id.login_bottom_sheet_title
                            if (ViewFinder.findChildView<TextView>(view, R.id.login_bottom_sheet_title) != null) {
                                missingId = R.id.login_bottom_sheet_title_loading
                                if (ViewFinder.findChildView<TextView>(view, R.id.login_bottom_sheet_title_loading)
                                    != null) {
                                    // The cast comes after all seven checks, so a missing view is
                                    // reported before a wrong root type would be.
                                    val layout = view as ConstraintLayout
                                    // Subtitle, title and loading text are verified but not
                                    // stored, so nothing here changes their contents.
                                    binding = ButtonRowBinding(button, layout)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the resource name turns the numeric ID into a
        // readable name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Setup the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires binding, so it only works after onCreateView has returned normally.
        binding.button.setOnClickListener { dismiss() }
    }

    /**
     * Dismisses the bottom sheet shortly after it is restored from saved state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if(savedInstanceState != null) {
            // Running through lifecycleScope ties the delayed dismiss to the fragment, so it is
            // dropped if the fragment is destroyed first.
            lifecycleScope.launch { delay(100).also { dismiss() } }
        }
    }
}
