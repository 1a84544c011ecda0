/*
 * A collapsible card: init inflates accordion_view, checks its six child views, wraps them in
 * AccordionBinding, and reads title, fixed flag, initial status and bottom padding from the
 * Accordion styleable. applyInitialState sets the content container's visibility and arrow without
 * animation from initialStatus, while animateExpansion animates the container's height and records
 * the new state. addContent places the content and either wires the title row to an
 * AccordionClickListener or, when fixed, hides the arrow and removes elevation. Setting
 * restoredValue updates both expanded and initialStatus, so a following applyInitialState redraws
 * the restored state.
 */
package com.priratra.ontap.common.accordion

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.animation.ViewAnimations
import com.priratra.beesforce.R
import com.priratra.ontap.common.counterindicator.CounterIndicator
import listener.AccordionClickListener
import ui.binding.AccordionBinding

class Accordion(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    var titleHeader: String
        private set
    private var binding: AccordionBinding
    /**
     * When true, addContent attaches no click listener, so taps on the title row do nothing.
     */
    var fixed: Boolean
        private set
    /**
     * 1 means expanded and 0 collapsed; applyInitialState ignores any other value and leaves
     * visibility and arrow as inflated.
     */
    var initialStatus: Int
        private set
    private var bottomPadding: Float
    /**
     * Holds the last requested state, set at the end of init, by animateExpansion and through
     * restoredValue.
     */
    private var expanded: Boolean = false

    val accordionExpandedState: Boolean
        get() = expanded

    /** The expanded state restored from saved state; applyInitialState then shows it. */
    var restoredValue: Boolean
        get() = expanded
        set(value) {
            expanded = value
            // true maps to 1 (container visible, up arrow) and false to 0 (container gone, down
            // arrow).
            initialStatus = if (value) 1 else 0
        }

    val paddingBottom: Float
        get() = bottomPadding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.accordion_view, this, false)
        addView(view)
        // The layout root must itself be a CardView, or this cast throws; it fills two slots of
        // the binding.
        val cardView = view as CardView

        val cardViewTitle = view.findViewById<CardView?>(R.id.card_view_title)
        val counter = view.findViewById<CounterIndicator?>(R.id.counter)
        val frameLayoutContainer = view.findViewById<FrameLayout?>(R.id.frameLayout_container)
        val image = view.findViewById<AppCompatImageView?>(com.instabug.all.R.id.image)
        val layoutTitle = view.findViewById<ConstraintLayout?>(R.id.layout_title)
        val title = view.findViewById<AppCompatTextView?>(com.instabug.all.R.id.title)
        if (cardViewTitle == null || counter == null || frameLayoutContainer == null || image == null ||
            layoutTitle == null || title == null
        ) {
            // Only the first null in checking order is reported, so if both counter and image are
            // missing the message names counter.
            val missingId = when {
                cardViewTitle == null -> R.id.card_view_title
                counter == null -> R.id.counter
                frameLayoutContainer == null -> R.id.frameLayout_container
                image == null -> com.instabug.all.R.id.image
                layoutTitle == null -> R.id.layout_title
                else -> com.instabug.all.R.id.title
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        this.binding = AccordionBinding(
            cardView,
            cardView,
            cardViewTitle,
            counter,
            frameLayoutContainer,
            image,
            layoutTitle,
            title
        )

        titleHeader = ""
        // Zero for both the default style attribute and the default style resource means only
        // attrs and the theme supply values.
        val attributes =
            context.obtainStyledAttributes(
                attrs, R.styleable.Accordion, DEFAULT_VALUE, DEFAULT_VALUE
            )
        // Indices follow the styleable's order as used here: 0 fixed, 1 initial status, 2 bottom
        // padding, 3 title.
        titleHeader = attributes.getString(3) ?: ""
        fixed = attributes.getBoolean(0, false)
        initialStatus = attributes.getInt(1, DEFAULT_VALUE)
        bottomPadding = attributes.getDimension(2, 0f)
        attributes.recycle()
        // applyInitialState reads initialStatus rather than expanded, so expanded can be assigned
        // afterwards.
        applyInitialState()
        expanded = initialStatus == 1
    }

    /**
     * Each call adds another child to the container and, when not fixed, replaces the title row's
     * click listener.
     */
    fun addContent(containerView: ViewGroup, callback: () -> Unit) {
        binding.frameLayoutContainer.addView(containerView)
        if (!fixed) {
            binding.image.visibility = View.VISIBLE
            val clickListener = AccordionClickListener(this, callback)
            binding.layoutTitle.setOnClickListener(clickListener)
        } else {
            binding.image.visibility = View.GONE
            binding.cardView.cardElevation = 0f
            binding.cardViewTitle.cardElevation = 0f
        }
    }

    fun applyInitialState() {
        binding.title.setText(titleHeader)
        when (initialStatus) {
            0 -> {
                binding.frameLayoutContainer.visibility = View.GONE
                binding.image.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_down,
                        null
                    )
                )
            }

            1 -> {
                binding.frameLayoutContainer.visibility = View.VISIBLE
                binding.image.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_arrow_up,
                        null
                    )
                )
            }
        }
        // The container keeps the accordion's own start, top and end padding, and bottomPadding is
        // truncated: 12.7f becomes 12 px.
        binding.frameLayoutContainer.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            bottomPadding.toInt()
        )
    }

    fun animateExpansion(shouldExpand: Boolean) {
        var startHeight: Int
        var endHeight: Int
        // A spec value of 0 is UNSPECIFIED with size 0, so measuredHeight is the content's
        // unconstrained natural height.
        binding.frameLayoutContainer.measure(0, 0)

        if (shouldExpand) {
            binding.image.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_arrow_up,
                    null
                )
            )
            // Expanding runs from 0 to the measured height, collapsing from the measured height to
            // 0; 300 is passed as the animator's duration.
            startHeight = 0
            endHeight = binding.frameLayoutContainer.measuredHeight
        } else {
            binding.image.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_down,
                    null
                )
            )
            startHeight = binding.frameLayoutContainer.measuredHeight
            endHeight = 0
        }

        val animators =
            listOf(
                ViewAnimations.createHeightAnimator(
                    binding.frameLayoutContainer,
                    startHeight,
                    endHeight,
                    300
                )
            )
        AnimatorSet().apply {
            playTogether(animators)
        }.start()
        // Set when the animation starts, not when it ends, so accordionExpandedState already
        // reports the target state mid-animation.
        expanded = shouldExpand
    }

    fun setAvailableTaskCounter(count: Int) {
        binding.counter.setCount(count)
    }

    fun setPaddingBottom(padding: Float) {
        bottomPadding = padding
        // Applied immediately, without re-running applyInitialState.
        binding.frameLayoutContainer.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            bottomPadding.toInt()
        )
    }

    fun setTitleHeaderLabel(title: String) {
        titleHeader = title
        binding.title.text = titleHeader
    }

    private companion object {
        /**
         * Serves as the style arguments above and as the initialStatus default, so an accordion
         * without that attribute starts collapsed.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
