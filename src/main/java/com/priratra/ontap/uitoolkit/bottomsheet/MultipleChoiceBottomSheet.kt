/*
 * Shows a bottom sheet that cannot be collapsed or hidden, with a title, a description and one
 * tappable row per entry in the options' choice list. The caller assigns options before the
 * fragment builds its dialog and view. onCreateDialog, onStart and onViewCreated then read options
 * for back-press handling, outside touches, dragging and content, and fall back to defaults when
 * it is null. Views are bound by hand in onCreateView and released in onDestroyView, and a sheet
 * restored from saved state closes itself.
 */
package com.priratra.ontap.uitoolkit.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.priratra.beesforce.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import bottomsheet.choice.MultipleChoiceBottomSheetInfo
import bottomsheet.click.ChoiceClickListener

import databinding.MultipleChoiceBottomSheetBinding

class MultipleChoiceBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Held only in memory; when it is null, content setup is skipped and default dialog behavior
     * is used.
     */
    internal var options: MultipleChoiceBottomSheetInfo? = null

    private var _binding: MultipleChoiceBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because the dialog is built later in onCreateDialog with this theme.
        setStyle(
            STYLE_NORMAL,
            R.style.MultipleChoiceBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A BackPressDialog is used only when options carry a back-press callback; otherwise the
        // default bottom-sheet dialog is built.
        return (options?.let {
            it.onBackPressedCallback?.let { onBackPressed ->
                BackPressDialog(onBackPressed, requireContext(), theme)
            }
        } ?: super.onCreateDialog(savedInstanceState)).also {
            // Outside touches cancel the sheet unless options explicitly disable it.
            it.setCanceledOnTouchOutside(options?.touchOutsideEnabled ?: true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.multiple_choice_bottom_sheet, container, false)
        // Each required child view must be present, otherwise binding fails with its resource name.
        var missingId = R.id.choices_linear_layout
        val choices = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
        if (choices != null) {
            missingId = R.id.multiple_choice_description_text_view
            val description = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (description != null) {
                missingId = R.id.multiple_choice_title_text_view
                val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (title != null) {
                    missingId = R.id.sync_draggable_bar
                    val dragBar = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (dragBar != null) {
                        val root = view as ConstraintLayout
                        _binding = MultipleChoiceBottomSheetBinding(root, choices, description, title, dragBar)
                        return root
                    }
                }
            }
        }
        // missingId still holds the last ID looked up, which is the one that was absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // The fragment view's parent is the sheet container that carries the behavior; the sheet
        // opens fully expanded, cannot be collapsed or hidden by swiping, and dragging follows
        // options.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = false
            options?.let { isDraggable = it.isDraggable }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        options?.let {
            // The drag handle is shown only when the sheet can be dragged.
            binding.dragBar.visibility = if (it.isDraggable) View.VISIBLE else View.GONE
        }

        options?.let { options -> binding.title.text = getString(options.titleResourceId) }
        options?.let { options ->
            binding.description.text = getString(options.descriptionResourceId)
        }

        // Clears any children already in the container so choices are not added twice.
        binding.choices.removeAllViews()
        options?.choiceList?.forEach { option ->
            val choiceView = LayoutInflater.from(requireContext()).inflate(
                R.layout.choice_bottom_sheet_button,
                binding.choices,
                false
            )
            // The choice layout needs both its image and its text view.
            var missingId = R.id.choice_bottom_sheet_image_view
            if (ViewBindings.findChildViewById<ImageView>(choiceView, missingId) != null) {
                missingId = R.id.choice_bottom_sheet_text_view
                val choiceText = ViewBindings.findChildViewById<TextView>(choiceView, missingId)
                if (choiceText != null) {
                    val choiceRoot = choiceView as ConstraintLayout
                    choiceText.text = getString(option.resourceTextId)
                    // The listener receives both the option and this fragment.
                    choiceRoot.setOnClickListener(ChoiceClickListener(option, this@MultipleChoiceBottomSheet))
                    binding.choices.addView(choiceRoot)
                    // Skips the throw below, which runs only when the row layout lacks a required
                    // view.
                    return@forEach
                }
            }
            throw NullPointerException("Missing required view with ID: " + choiceView.resources.getResourceName(missingId))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // options is not written to the saved state, so a recreated sheet would have no
            // content; it closes instead.
            dismiss()
        }
    }
}
