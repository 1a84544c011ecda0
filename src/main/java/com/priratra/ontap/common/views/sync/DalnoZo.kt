/*
 * Custom ConstraintLayout that inflates a sync panel with a load-state button and a message line,
 * binds its children by id, and throws if any of them is missing. A screen registers its work with
 * setSyncCallback and its tap handler with setOnSyncButtonClickListener. A tap runs the handler,
 * detaches the click action and calls startSync, which shows loading and then runs the stored
 * callback. The callback, or the screen through toggleSyncUi, puts the button back to its default
 * state with resetState.
 */
package com.priratra.ontap.common.views.sync

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.state5.LoadState
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import ui.binding.SyncBinding

class DalnoZo(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: SyncBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_contextual_sync, this, false)
        .let { view ->
            addView(view)

            // Bind the child views; the first missing one is reported by its resource name.
            var missingId = R.id.btnSync
            val button = ViewBindings.findChildViewById<BFButton>(view, R.id.btnSync)
            var messageText: TextView? = null
            if (button != null) {
                missingId = R.id.imgWarning
                // The warning image is only checked for presence; its reference is not kept.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgWarning) != null) {
                    missingId = R.id.txtMessage
                    messageText = ViewBindings.findChildViewById(view, R.id.txtMessage)
                }
            }
            // A null button also leaves messageText null, so this one check covers every missing
            // view.
            if (button == null || messageText == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            SyncBinding(view as ConstraintLayout, button, view, messageText)
        }

    private var syncCallback: (() -> Unit)? = null

    /** The action startSync runs, such as a screen's own sync. */
    fun setSyncCallback(callback: () -> Unit) {
        syncCallback = callback
    }

    /** A screen's sync, handed the function that puts the button back once it is done. */
    interface SyncCallback {
        fun onSyncCallback(backFunction: () -> Unit)
    }

    /**
     * Wraps the interface in a lambda that passes resetState, so the screen can restore the button
     * when its sync ends; it replaces any earlier callback.
     */
    fun setSyncCallback(callback: SyncCallback) = setSyncCallback { callback.onSyncCallback(::resetState) }

    companion object {

        const val DEFAULT_VALUE: Int = 0

        fun onSyncButtonClicked(
            triggerSyncButtonClickedEvent: () -> Unit,
            view: DalnoZo
        ) {
            triggerSyncButtonClickedEvent()
            // After this empty listener is set, further taps do nothing until
            // setOnSyncButtonClickListener is called again.
            view.binding.btnSync.setOnClickListener { }
            view.startSync()
        }

    }

    /**
     * This block runs after binding is built, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {

        // Apply the message color from the styled attributes.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DalnoZo, DEFAULT_VALUE, DEFAULT_VALUE
        ).let {
            // Reads index 0 of the DalnoZo styleable and falls back to color_text_02 when that
            // attribute is unset.
            binding.txtMessage.setTextColor(
                it.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.color_text_02)
                )
            )
            // The TypedArray must be recycled after it has been read.
            it.recycle()
        }

    }

    fun resetState() {
        binding.btnSync.state = LoadState.DEFAULT
    }

    fun setQuantityDays(days: Int) {
        // days both picks the plural form and fills the placeholder; in English, 1 picks the
        // singular form and 3 the plural.
        binding.txtMessage.text = context.resources.getQuantityString(R.plurals.contextual_sync_synced_day, days, days)
    }

    fun setOnSyncButtonClickListener(triggerSyncButtonClickedEvent: () -> Unit) {
        binding.btnSync.setOnClickListener { onSyncButtonClicked(triggerSyncButtonClickedEvent, this) }
    }

    fun showLoading() {
        binding.btnSync.state = LoadState.LOADING
    }

    /** The button shows loading while a sync runs, and its default state otherwise. */
    fun toggleSyncUi(isSyncRunning: Boolean) = if (isSyncRunning) showLoading() else resetState()

    fun startSync() {
        // Loading is shown before the callback runs, so a callback that finishes at once can reset
        // it; with no callback the button stays in loading.
        showLoading()
        syncCallback?.invoke()
    }
}
