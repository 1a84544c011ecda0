/*
 * Shows a modal card with an optional title and body and either two stacked buttons or a flow of
 * two text links, all configured from an ActionButtonModel that callers assign before showing it.
 * showDialog adds the fragment under a fixed tag so that only one copy is shown at a time.
 * onCreateView inflates and binds the layout, onViewCreated applies the model to the bound views,
 * and onStart sizes the window and sets the side margins. The binding field is the shared state:
 * it is set in onCreateView and cleared in onDestroyView. If no model was assigned, the dialog
 * dismisses itself.
 */
package com.priratra.ontap.uitoolkit.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings

import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import com.priratra.ontap.uitoolkit.button.BFTextLink
import com.newrelic.agent.android.instrumentation.Instrumented

import extensions.hide
import app.helpers.LayoutUtils
import extensions.show

import databinding.DialogBinding

import action.ActionButtonModel
import action.DialogDismissAction

import app.state5.ButtonLayoutType

@Instrumented
class BFDialog : DialogFragment() {

    /**
     * Must be assigned before the view is created. A lateinit field is not saved in the instance
     * state, so a fragment recreated by the system finds it uninitialized, and onViewCreated then
     * dismisses the dialog.
     */
    lateinit var bfDialogModel: ActionButtonModel

    fun showDialog(fragmentManager: FragmentManager) {
        // Flushing pending transactions makes a dialog shown a moment ago findable by its tag, so
        // two quick calls add only one instance.
        fragmentManager.executePendingTransactions()

        // While a dialog with this tag is attached, any further request is dropped, even one that
        // carries a different model.
        if (fragmentManager.findFragmentByTag("BFDialog") != null) {
            return
        }

        show(fragmentManager, "BFDialog")
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, and the non-null assertions
     * below rely on that window.
     */
    var binding: DialogBinding? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered to this fragment closes the dialog instead of laying
        // it out again.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the platform title bar, so the only visible title is
        // textView_title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BFDialog)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bf_dialog, container, false)
        // Id of the child view that is looked up next; reported if it is missing
        var missingId = R.id.barrier
        // Each lookup is nested inside the previous one, so the first missing view stops the chain
        // and missingId names it. Barrier and container_content are only checked for presence and
        // are not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.button_action_one
            val buttonActionOne = ViewBindings.findChildViewById<BFButton>(view, R.id.button_action_one)
            if (buttonActionOne != null) {
                missingId = R.id.button_action_two
                val buttonActionTwo = ViewBindings.findChildViewById<BFButton>(view, R.id.button_action_two)
                if (buttonActionTwo != null) {
                    missingId = R.id.container_content
                    if (ViewBindings.findChildViewById<View>(view, R.id.container_content) != null) {
                        missingId = R.id.flow_text_link_action
                        val flowTextLinkAction = ViewBindings.findChildViewById<Flow>(view, R.id.flow_text_link_action)
                        if (flowTextLinkAction != null) {
                            missingId = R.id.imageView_badge
                            val imageViewBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_badge)
                            if (imageViewBadge != null) {
                                missingId = R.id.textLink_action_one
                                val textLinkActionOne = ViewBindings.findChildViewById<BFTextLink>(view, R.id.textLink_action_one)
                                if (textLinkActionOne != null) {
                                    missingId = R.id.textLink_action_two
                                    val textLinkActionTwo = ViewBindings.findChildViewById<BFTextLink>(view, R.id.textLink_action_two)
                                    if (textLinkActionTwo != null) {
                                        missingId = R.id.textView_body
                                        val textViewBody = ViewBindings.findChildViewById<TextView>(view, R.id.textView_body)
                                        if (textViewBody != null) {
                                            missingId = R.id.textView_title
                                            val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textView_title)
                                            if (textViewTitle != null) {
                                                // The cast assumes that the root of bf_dialog is a
                                                // ConstraintLayout and throws ClassCastException
                                                // otherwise.
                                                val root = view as ConstraintLayout
                                                binding = DialogBinding(root, buttonActionOne, buttonActionTwo,
                                                    flowTextLinkAction, imageViewBadge, textLinkActionOne,
                                                    textLinkActionTwo, textViewBody, textViewTitle)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The window exists only once the dialog has started, so the width fills the screen here
        // and the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        val binding = binding!!

        // Both side margins use spacing_32. Assigning the modified params back to the root
        // requests a new layout so that the right margin takes effect.
        LayoutUtils.setLeftMargin(binding.root, binding.root.resources.getDimension(R.dimen.spacing_32))

        val rightMargin = binding.root.resources.getDimension(R.dimen.spacing_32)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        LayoutUtils.setMargins(layoutParams, right = rightMargin.toInt())
        binding.root.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (::bfDialogModel.isInitialized) {
            val model = bfDialogModel
            // A dismissible model styles the primary button and the first text link as destructive
            // and lets back or an outside touch cancel the dialog. The button type is only ever
            // set, never reset.
            if (model.dismissible) binding!!.buttonActionOne.type = BFButton.ButtonType.DESTRUCTIVE
            binding!!.textLinkActionOne.destructive = model.dismissible
            isCancelable = model.dismissible

            val binding = binding!!

            // Both label layouts left-align the title, while BUTTONS keeps the gravity from the
            // layout.
            if (model.actionType != ButtonLayoutType.BUTTONS) binding.textViewTitle.setGravity(Gravity.START)


            // For BUTTONS the top padding is spacing_32, and for either label layout it is
            // spacing_24. The side padding is spacing_24 and the bottom padding is spacing_16 in
            // every case, with the pixel values truncated by toInt.
            val titleTopPadding =
                (if (model.actionType == ButtonLayoutType.BUTTONS) resources.getDimension(R.dimen.spacing_32) else resources.getDimension(
                    R.dimen.spacing_24)).toInt()
            val sidePadding = resources.getDimension(R.dimen.spacing_24)
            val bottomPadding = resources.getDimension(R.dimen.spacing_16)

            binding.textViewTitle.setPadding(sidePadding.toInt(),
                titleTopPadding,
                sidePadding.toInt(),
                bottomPadding.toInt())

            // This chooses which set of action views is visible. The handler checks below may
            // still hide individual buttons or links.
            when (model.actionType) {

                ButtonLayoutType.BUTTONS -> {
                    binding.buttonActionOne.show()
                    binding.buttonActionTwo.show()
                    binding.flowTextLinkAction.hide()
                }

                ButtonLayoutType.SHORT_LABEL -> {
                    binding.buttonActionOne.hide()
                    binding.buttonActionTwo.hide()
                    binding.flowTextLinkAction.show()
                    binding.flowTextLinkAction.setOrientation(Flow.HORIZONTAL)
                    applyTextPadding()
                }

                ButtonLayoutType.LONG_LABEL -> {
                    binding.buttonActionOne.hide()
                    binding.buttonActionTwo.hide()
                    binding.flowTextLinkAction.show()
                    binding.flowTextLinkAction.setOrientation(Flow.VERTICAL)
                    applyTextPadding()
                }
            }

            // A null title or subtitle hides its view, so no empty text block takes up space.
            model.title?.let {
                binding.textViewTitle.apply {
                    text = it
                    show()
                }
            } ?: binding.textViewTitle.hide()

            model.subtitle?.let {
                binding.textViewBody.apply {
                    text = it
                    show()
                }
            } ?: binding.textViewBody.hide()

            // The primary label is read from iconResId and the secondary label from labelResId as
            // string resources. Without a primary handler this button is hidden whatever the
            // layout type.
            binding.buttonActionOne.apply {
                model.iconResId?.let { text = getString(it) }
                model.onPrimaryClick?.let { handler ->
                    setOnClickListener(
                        DialogDismissAction(this@BFDialog, handler)
                    )
                } ?: hide()
            }

            binding.buttonActionTwo.apply {
                model.labelResId?.let { text = getString(it) }
                model.onSecondaryClick?.let { handler ->
                    setOnClickListener(
                        DialogDismissAction(this@BFDialog, handler)
                    )
                } ?: this.run {
                    // With no secondary handler, the primary button takes spacing_24 on its sides
                    // and bottom and zero on top, replacing its own padding, before the second
                    // button is hidden.
                    val padding = resources.getDimension(R.dimen.spacing_24).toInt()
                    binding.buttonActionOne.setPadding(padding, 0, padding, padding)
                    hide()
                }
            }

            binding.textLinkActionOne.apply {
                model.iconResId?.let { text = getString(it) }
                model.onPrimaryClick?.let { handler ->
                    setOnClickListener(
                        DialogDismissAction(this@BFDialog, handler)
                    )
                } ?: run {
                    hide()
                    // The flow now lays out only the second link, so the hidden first link leaves
                    // no gap in its chain.
                    binding.flowTextLinkAction.referencedIds = intArrayOf(binding.textLinkActionTwo.id)
                }
            }

            binding.textLinkActionTwo.apply {
                model.labelResId?.let { text = getString(it) }
                model.onSecondaryClick?.let {
                    setOnClickListener(
                        DialogDismissAction(this@BFDialog, it)
                    )
                } ?: this.run {
                    // This mirrors the primary case: the flow then references only the first link.
                    // If both handlers are null, this assignment runs last and wins.
                    binding.flowTextLinkAction.referencedIds = intArrayOf(binding.textLinkActionOne.id)
                    hide()
                }
            }
        } else dismiss()
    }

    @Suppress("MagicNumber")
    fun applyTextPadding() {
        binding!!.textViewBody.gravity = Gravity.START
        val spacing24px = resources.getDimension(R.dimen.spacing_24)
        val spacing32px = resources.getDimension(R.dimen.spacing_32)

        binding!!.textViewBody.setPadding(spacing24px.toInt(),
            0,
            spacing24px.toInt(),
            spacing32px.toInt())
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
