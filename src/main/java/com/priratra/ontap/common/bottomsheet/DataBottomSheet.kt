/*
 * Shows a yellow-themed bottom sheet. onCreateView inflates and checks the layout, then stores the
 * button, subtitle, title and root in binding before returning the root. onViewCreated reads that
 * binding, so it depends on onCreateView having succeeded; it blanks the three texts and makes the
 * button dismiss the sheet. onViewStateRestored dismisses, after 100 ms, any sheet that comes back
 * with saved state.
 */
package com.priratra.ontap.common.bottomsheet

import android.annotation.SuppressLint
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
import ui.binding.DataBottomSheetBinding
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.ViewFinder

class DataBottomSheet : BottomSheetDialogFragment() {
    companion object{
        const val NONE = 0
    }

    /**
     * Picks the style the dialog is built with, so this sheet uses the yellow bottom sheet theme.
     */
    override fun getTheme() = R.style.BottomSheetYellowTheme

    /**
     * Set only at the end of a successful onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DataBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.data_bottom_sheet, container, false)
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view message.
        val layout = view as ConstraintLayout
        // Every required child view must be present; the first missing one is reported
        var missingId = R.id.bee_badge
        // missingId is moved to the next ID just before each lookup, so on failure it holds the
        // first absent view; for example, with badge and subtitle found but no title, it ends as
        // bottom_sheet_title.
        if (ViewFinder.findChildView<ImageView>(view, R.id.bee_badge) != null) {
            missingId = R.id.bottom_sheet_subtitle
            val subtitle = ViewFinder.findChildView<TextView>(view, R.id.bottom_sheet_subtitle)
            if (subtitle != null) {
                missingId = R.id.bottom_sheet_title
                val title = ViewFinder.findChildView<TextView>(view, R.id.bottom_sheet_title)
                if (title != null) {
                    missingId = R.id.bottom_sheet_title_loading
                    if (ViewFinder.findChildView<TextView>(view, R.id.bottom_sheet_title_loading) != null) {
                        missingId = R.id.button_bottom_sheet_data
                        val button = ViewFinder.findChildView<Button>(view, R.id.button_bottom_sheet_data)
                        if (button != null) {
                            missingId = R.id.draggable_bar
                            if (ViewFinder.findChildView<ImageView>(view, R.id.draggable_bar) != null) {
                                missingId = R.id.honey_comb_background
                                if (ViewFinder.findChildView<ImageView>(view, R.id.honey_comb_background) != null) {
                                    // Only button, subtitle, title and root are kept; the other
                                    // four views are checked for presence and then dropped.
                                    binding = DataBottomSheetBinding(button, subtitle, title, layout)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the failing ID
        // readable in the crash message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitle.setText("")
        binding.title.setText("")
        binding.button.setText("")

        // The button has no other effect than closing the sheet.
        binding.button.setOnClickListener { dismiss() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The launched coroutine is tied to the fragment lifecycle, so it is cancelled if the
        // fragment is destroyed before the 100 ms pass.
        super.onViewStateRestored(savedInstanceState)
        // When restored from saved state, dismiss the sheet after a short delay
        if(savedInstanceState != null) lifecycleScope.launch { delay(100).also { dismiss() } }
    }
}
