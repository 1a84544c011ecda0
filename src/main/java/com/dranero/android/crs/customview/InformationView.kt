/*
 * Shows a coloured banner with an icon, text and an optional close icon, inflated once into this
 * FrameLayout. setStateView picks a preset look or, for any other status, the look given in XML
 * attributes. Every path goes through bindView, which colours and fills the banner and wires up
 * dismissal. setTimeToCloseView shows the banner if it is GONE and schedules one automatic dismiss
 * on the handler. dismiss fades the banner out to GONE and cancels that pending close.
 */
package com.dranero.android.crs.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.priratra.beesforce.R

class InformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var hideRunnable: Runnable? = null
    /**
     * Kept for the view's lifetime because bindView and setViewByXml read it after construction.
     * It is recycled in onViewRemoved, whenever any child is removed.
     */
    private val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.InformationView)
    private val inflatedView: View =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.information_view, this, false)
    /**
     * Bound to the looper of the thread that constructs the view, and the auto-close runnable runs
     * there.
     */
    private val handler = Handler()

    /**
     * Caches findViewById results by id, so repeated setInformationText calls search the hierarchy
     * only once.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        addView(inflatedView)
    }

    private fun setErrorView(inflatedView: View) {
        bindView(
                inflatedView,
                ContextCompat.getColor(context, R.color.error_background),
                resources.getString(R.string.information_view_error_text),
                ContextCompat.getDrawable(context, R.drawable.ic_ticket_error)!!, null
        )
    }
    
    fun setInformationText(textId: Int) {
        viewCache.getOrPut(R.id.informationText) { findViewById(R.id.informationText) }.apply {
            (this as TextView).text = this@InformationView.context.getText(textId)
        }
    }

    private fun setSuccessView(inflatedView: View) {
        bindView(
                inflatedView,
                ContextCompat.getColor(context, R.color.success_background),
                resources.getString(R.string.information_view_success_text),
                ContextCompat.getDrawable(context, R.drawable.ic_success)!!, null
        )
    }

    fun setInformationView(inflatedView: View) {
        bindView(
                inflatedView,
                ContextCompat.getColor(context, R.color.information_background),
                resources.getString(R.string.ticket_is_precessed_information),
                ContextCompat.getDrawable(context, R.drawable.ic_ticket_message_info)!!,
                ContextCompat.getDrawable(context, R.drawable.ic_close_black)
        )
    }

    private fun setViewByXml(inflatedView: View) {
        bindView(
                inflatedView,
                styledAttributes.getColor(0, 0),
                styledAttributes.getString(6)
                        ?: "",
                styledAttributes.getDrawable(2)
                        ?: ContextCompat.getDrawable(context, R.drawable.ic_ticket_error)!!, null
        )
    }

    internal fun bindView(
            inflatedView: View,
            @ColorInt backgroundColor: Int,
            text: String,
            image: Drawable,
            closeIcon: Drawable?
    ) {
        // SRC mode draws backgroundColor in place of the background drawable's own colours.
        inflatedView.background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC)
        inflatedView.findViewById<ImageView>(R.id.informationIcon).setImageDrawable(
            image
        )
        inflatedView.findViewById<TextView>(R.id.informationText).text = text

        // Only the information preset passes a close icon. A null one leaves the close icon's
        // visibility and click listener as an earlier call or the layout left them.
        closeIcon?.let {
            inflatedView.findViewById<ImageView>(R.id.informationCloseIcon).visibility = View.VISIBLE
            inflatedView.findViewById<ImageView>(R.id.informationCloseIcon).setImageDrawable(closeIcon)
            inflatedView.findViewById<ImageView>(R.id.informationCloseIcon).setOnClickListener {
                dismiss()
            }
        }

        // Attribute 1 defaults to true, which makes a tap anywhere on the banner dismiss it.
        if (styledAttributes.getBoolean(1, true)) {
            inflatedView.setOnClickListener { dismiss() }
        }
    }

    override fun onViewRemoved(child: View?) {
        styledAttributes.recycle()
        super.onViewRemoved(child)
    }

    /**
     * @param status that is used in [setStateView] to set view style.
     * @sample information, success or error.
     */
    fun setStateView(status: String) {
        // Matching is exact and case-sensitive, so "Success" falls through to the XML-defined
        // look.
        when (status) {
            "success" -> setSuccessView(inflatedView)
            "error" -> setErrorView(inflatedView)
            "information" -> setInformationView(inflatedView)
            else -> setViewByXml(inflatedView)
        }
    }


    fun setTimeToCloseView(dismissDuration: Long) {
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.fadein))
        if (visibility == View.GONE) {
            // Alpha is reset because dismiss leaves it at 0 after fading the banner out.
            alpha = 1f
            visibility = View.VISIBLE
        }
        // Each call replaces the pending runnable, so only the latest auto-close fires, and
        // it dismisses only if the view is visible.
        hideRunnable?.let { handler.removeCallbacks(it) }
        val closeRunnable = Runnable {
            if (visibility == View.VISIBLE) {
                dismiss()
            }
        }
        hideRunnable = closeRunnable

        // Example: a call with 3000 at t = 0 and another with 3000 at t = 1000 close the banner
        // once, at t = 4000.
        handler.postDelayed(closeRunnable, dismissDuration)
    }

    fun dismiss() {
        if (visibility == View.VISIBLE) {
            // The view stays VISIBLE during the fade and turns GONE only in onAnimationEnd, so the
            // visibility checks in this class still treat it as visible until then.
            animate()
                    .translationY(0f)
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = View.GONE
                        }
                    })
        }
        // Runs even when the banner is already hidden, so a manual dismiss also cancels a pending
        // auto-close.
        hideRunnable?.let { handler.removeCallbacks(it) }
    }


    companion object {
        const val DEFAULT_VISIBILITY = 0
    }
}
