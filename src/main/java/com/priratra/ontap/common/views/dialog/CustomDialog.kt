/*
 * Shows a dialog whose title, message, three buttons and checkbox are configured by a DialogConfig
 * that the caller assigns to customDialogModel before showDialog. onCreateView inflates the layout
 * and builds a DialogViewBinding from its required children. onViewCreated then fills each view
 * from the model, hiding a view when its text or callback is absent, and attaches click listeners.
 * The dialog does not survive interruption: onPause and onConfigurationChanged both dismiss it,
 * and a fragment without a model dismisses itself.
 */
package com.priratra.ontap.common.views.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFCheckBox
import com.newrelic.agent.android.tracing.TraceMachine
import dialogs.CardClickListener
import dialogs.CheckBoxClickListener
import dialogs.DialogClickListener
import dialogs.DialogConfig
import dialogs.DialogDismissListener
import ui.binding.DialogViewBinding
import views.ViewUtils

class CustomDialog : DialogFragment() {
    /**
     * It supplies every text, callback and the cancelable flag that onViewCreated applies to the
     * views.
     */
    lateinit var customDialogModel: DialogConfig

    companion object {
        /**
         * Passed as the second argument to the listeners of the positive and neutral buttons.
         */
        const val DEFAULT_VALUE = 0 
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, so it can only be used once the view has
     * been created.
     */
    lateinit var binding : DialogViewBinding

    fun showDialog(fragmentManager: FragmentManager) {
        // Pending transactions are committed first, so a dialog added by an earlier show that is
        // still queued is visible to findFragmentByTag.
        fragmentManager.executePendingTransactions()
        // show runs only when no fragment is tagged "CustomDialog", so repeated calls reach it
        // only while findFragmentByTag finds nothing for that tag.
        val fragment = fragmentManager.findFragmentByTag("CustomDialog")
        if (fragment == null) show(fragmentManager, "CustomDialog")

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When a configuration change reaches this fragment, the dialog is closed rather than
        // redrawn for the new configuration.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null,"CustomDialog#onCreateView",null)
        // The result of super is ignored, and the layout inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_view, container, false)
        // Every child view is required; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val buttonNegative = ViewBindings.findChildViewById<TextView>(view, R.id.button_negative)
            ?: throw missingView(R.id.button_negative)
        val buttonNeutral = ViewBindings.findChildViewById<TextView>(view, R.id.button_neutral)
            ?: throw missingView(R.id.button_neutral)
        val buttonPositive = ViewBindings.findChildViewById<TextView>(view, R.id.button_positive)
            ?: throw missingView(R.id.button_positive)
        val checkBox = ViewBindings.findChildViewById<BFCheckBox>(view, R.id.checkBox)
            ?: throw missingView(R.id.checkBox)
        val customView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.custom_view)
            ?: throw missingView(R.id.custom_view)
        val textViewMessage = ViewBindings.findChildViewById<TextView>(view, R.id.textView_message)
            ?: throw missingView(R.id.textView_message)
        val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textView_title)
            ?: throw missingView(R.id.textView_title)
        // The cast requires the root of dialog_view to be a ConstraintLayout, and any other root
        // type throws ClassCastException.
        binding = DialogViewBinding(
            view as ConstraintLayout,
            buttonNegative,
            buttonNeutral,
            buttonPositive,
            checkBox,
            customView,
            textViewMessage,
            textViewTitle
        )
        TraceMachine.exitMethod()
        return view
    }

    /**
     * dismiss() runs on every pause as well as on configuration changes. It is the same call made when
     * no model is set.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // customDialogModel is only ever set from outside this class. A fragment the system
        // recreates has no model, so the else branch runs dismiss() instead of binding views.
        if (::customDialogModel.isInitialized) customDialogModel.let {
            // Title text comes from title first, then titleResId, and with neither the view is
            // hidden; for example, a null title with titleResId set shows getString of that
            // resource.
            it.title?.let { title ->
                binding.textViewTitle.text = title
                ViewUtils.show(binding.textViewTitle)
            }?: run {
                it.titleResId?.let { titleResId ->
                    binding.textViewTitle.text = getString(titleResId)
                    ViewUtils.show(binding.textViewTitle)
                }?: run {
                    ViewUtils.hide(binding.textViewTitle)
                }
            }
            // The message follows the same order: message, then messageResId, otherwise the
            // message view is hidden.
            it.message?.let { message ->
                binding.textViewMessage.text = message
                ViewUtils.show(binding.textViewMessage)
            }?: run {
                it.messageResId?.let { messageResId ->
                    binding.textViewMessage.text = getString(messageResId)
                    ViewUtils.show(binding.textViewMessage)
                }?: run {
                    ViewUtils.hide(binding.textViewMessage)
                }
            }
            // The label comes from positiveButtonResId when present, but only onPositiveClick
            // decides visibility, so a label with no callback leaves the button hidden.
            binding.buttonPositive.let { positiveBtn ->
                it.positiveButtonResId?.let { buttonText ->
                    positiveBtn.text = getString(buttonText)
                }

                it.onPositiveClick?.let { onPositiveClick ->
                    ViewUtils.show(positiveBtn)
                    positiveBtn.setOnClickListener (
                         DialogClickListener(
                             this,
                             DEFAULT_VALUE,
                             onPositiveClick
                         ))
                } ?: run {
                    ViewUtils.hide(positiveBtn)
                }
            }
            // The negative button uses DialogDismissListener, which takes no DEFAULT_VALUE, unlike
            // the positive and neutral listeners.
            binding.buttonNegative.let { negativeBtn ->
                it.negativeButtonResId?.let { buttonText ->
                    negativeBtn.text = getString(buttonText)
                }
                it.onNegativeClick?.let { onNegativeClick ->
                    ViewUtils.show(negativeBtn)
                    negativeBtn.setOnClickListener(
                        DialogDismissListener(
                             this,
                             onNegativeClick
                         ))
                } ?: run {
                    ViewUtils.hide(negativeBtn)
                }
            }
            // Same rule as the other buttons, with the callback passed to CardClickListener.
            binding.buttonNeutral.let { neutralBtn ->
                it.neutralButtonResId?.let { buttonText ->
                    neutralBtn.text = getString(buttonText)
                }
                it.onNeutralClick?.let { onNeutralClick ->
                    ViewUtils.show(neutralBtn)
                    neutralBtn.setOnClickListener(
                             CardClickListener(
                                 this,
                                 DEFAULT_VALUE,
                                 onNeutralClick
                             )
                    )
                } ?: run {
                    ViewUtils.hide(neutralBtn)
                }
            }
            // The checkbox label comes from iconResId, and the checkbox is shown only when
            // onResult is set; CheckBoxClickListener receives the checkbox itself along with the
            // callback.
            binding.checkBox.let { checkBox ->
                it.iconResId?.let { buttonText ->
                    checkBox.text = getString(buttonText)
                }
                it.onResult?.let { onResult ->
                    ViewUtils.show(checkBox)
                    checkBox.setOnClickListener(
                        CheckBoxClickListener(
                            onResult,
                            checkBox
                        ))
                } ?: run {
                    ViewUtils.hide(checkBox)
                }
            }
            // Decides whether back presses and outside touches close the dialog, and it is applied
            // only when a model exists.
            isCancelable = it.cancelable
        } else {
            dismiss()
        }
    }

}
