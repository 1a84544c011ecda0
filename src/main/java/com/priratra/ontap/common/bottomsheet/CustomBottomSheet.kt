/*
 * An open, configurable bottom sheet: callers set title, description, button texts, actions and
 * dismissListener before it is shown, and onViewCreated copies them onto CustomSheetBinding's
 * views. The default button gets a CustomSheetClickListener on every sheet, the extra button only
 * when extraText is set, and the dismiss area only when the sheet is cancelable. dismissResult is
 * the value handed to dismissListener in onDismiss and is reset to false afterwards. The fields
 * are plain properties, so a recreated instance starts with them null, and a sheet restored from
 * saved state dismisses itself after 100 ms.
 */
package com.priratra.ontap.common.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.priratra.beesforce.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dismissal.CustomSheetClickListener
import extensions.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.CustomSheetBinding

open class CustomBottomSheet : BottomSheetDialogFragment() {

    internal var title: String? = null
    internal var description: String? = null
    internal var defaultText: String? = null
    internal var extraText: String? = null
    internal var defaultAction: (() -> Unit)? = null
    internal var extraAction: (() -> Unit)? = null
    /**
     * Called from onDismiss with the current dismissResult.
     */
    internal var dismissListener: ((Boolean) -> Unit)? = null

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CustomSheetBinding
    /**
     * Stays false unless it is set before dismissal; onDismiss clears it after each report, so the
     * next dismissal of the same instance starts at false.
     */
    internal var dismissResult: Boolean = false

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_bottom_sheet,
            container,
            false
        )

        val constraintLayoutDismiss: ConstraintLayout? =
            view.findViewById(R.id.constraintLayout_dismiss)
        val textViewDefault: TextView? = view.findViewById(R.id.textView_default)
        val textViewDescription: TextView? = view.findViewById(R.id.textView_description)
        val textViewExtra: TextView? = view.findViewById(R.id.textView_extra)
        val textViewTitle: TextView? = view.findViewById(R.id.textView_title)
        val viewDismiss: View? = view.findViewById(R.id.view_dismiss)
        if (constraintLayoutDismiss == null || textViewDefault == null || textViewDescription == null || textViewExtra == null
            || textViewTitle == null || viewDismiss == null
        ) {
            // Only the first null in checking order is named in the message.
            val missingId: Int = when {
                constraintLayoutDismiss == null -> R.id.constraintLayout_dismiss
                textViewDefault == null -> R.id.textView_default
                textViewDescription == null -> R.id.textView_description
                textViewExtra == null -> R.id.textView_extra
                textViewTitle == null -> R.id.textView_title
                else -> R.id.view_dismiss
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = CustomSheetBinding(
            view as ConstraintLayout,
            constraintLayoutDismiss,
            textViewDefault,
            textViewDescription,
            textViewExtra,
            textViewTitle
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before super.onDismiss, and the reset comes after it, so the listener
        // sees the value that was set.
        dismissListener?.invoke(dismissResult)
        dismissResult = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title shows as empty text.
        binding.textViewTitle.text = title

        // Only a null description hides the view; an empty string leaves an empty, visible
        // TextView.
        description?.let {
            binding.textViewDescription.text = it
        } ?: run { binding.textViewDescription.visibility = View.GONE }

        // isCancelable is read once, at view creation; a non-cancelable sheet leaves the dismiss
        // area as inflated and without a listener.
        if (isCancelable) {
            binding.constraintLayoutDismiss.show()
            binding.constraintLayoutDismiss.setOnClickListener {
                dismiss()
            }
        }

        binding.textViewDefault.text = defaultText
        // defaultAction is passed as it is, even when null.
        binding.textViewDefault.setOnClickListener(CustomSheetClickListener(defaultAction, this))

        // With a null extraText the extra view keeps its inflated visibility and gets no listener.
        extraText?.let {
            binding.textViewExtra.show()
            binding.textViewExtra.text = it
            binding.textViewExtra.setOnClickListener(CustomSheetClickListener(extraAction, this))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-null bundle means the fragment is being recreated with its fields unset; the
        // dismiss waits 100 ms and is cancelled if the lifecycle ends first.
        if (savedInstanceState != null) {
            lifecycleScope.launch {
                delay(100)
                dismiss()
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
