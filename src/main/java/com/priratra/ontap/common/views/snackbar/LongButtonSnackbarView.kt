/*
 * Snackbar content view that inflates long_button_snackbar_view into itself and exposes its
 * message text and action button through ButtonMessageViews. Its ThemedSnackbarLayout style hooks
 * do nothing.
 */
package com.priratra.ontap.common.views.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import snackbar.ThemedSnackbarLayout
import ui.ButtonMessageViews

class LongButtonSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), ThemedSnackbarLayout, ButtonMessageViews {
    /**
     * Assigned in init, so both can be read as soon as construction returns.
     */
    override lateinit var textViewMessage: TextView
    override lateinit var buttonAction: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.long_button_snackbar_view, this)
        // If the layout lacks either id, construction fails with the missing resource name in the
        // message.
        val button = ViewBindings.findChildViewById<Button>(this, R.id.button_action)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.button_action)
            )
        val message = ViewBindings.findChildViewById<TextView>(this, R.id.textView_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textView_message)
            )
        textViewMessage = message
        buttonAction = button
    }

    /**
     * Both style hooks return Unit, so the view keeps its inflated look whichever one is called.
     */
    override fun applyPrimaryStyle() = Unit

    override fun applySecondaryStyle() = Unit
}
