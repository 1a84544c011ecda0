/*
 * Builds a swipe control from child views during init. A full-size center layout holds a
 * transparent fill layer and a centred label, and a thumb image sits on top at the left edge.
 * Colors, texts, drawables and sizes for the start, complete, justified and route-finished looks
 * come from XML attributes, with bundled drawables as fallbacks. Touch input goes to a
 * SwipeTouchListener that is handed this view; the state flags and views are public, and JvmField
 * exposes them as plain fields to Java. The animator helpers only append to a caller's list, and
 * resetState restores the start look.
 */
package com.priratra.ontap.common.swipeButton

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams as RelativeLayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.swipe.ImageAnimatorListenerPerformClick.performClick as ImageXAnimatorListener
import app.swipe.SwipeTouchListener
import app.swipe.WidthAnimatorListener.performClick as WidthAnimatorListener
import com.priratra.beesforce.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback receives the button itself, so one listener can serve several buttons.
     */
    interface SwipeButtonChangeListener {
        fun onSwipeStart(swipeButton: SwipeButton)
        fun onSwipeCancel(swipeButton: SwipeButton)
        fun onSwipeFinish(swipeButton: SwipeButton)
        fun onSwipeComplete(swipeButton: SwipeButton)
    }

    /**
     * Coroutines launched in this scope run on the main thread, where views may be changed.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    @JvmField
    var changeListener: SwipeButtonChangeListener? = null
    @JvmField
    var cancelled = false
    var completable = true
    @JvmField
    var swiped = false
    @JvmField
    var started = false
    @JvmField
    var finishedRoute = false

    var startCenterText: String? = null
    @JvmField
    var completeCenterText: String? = null
    @JvmField
    var justifiedCenterText: String? = null
    @JvmField
    var routeFinishedCenterText: String? = null

    var swipeImageStartDrawable: Drawable? = null
    @JvmField
    var swipeImageCompleteDrawable: Drawable? = null

    @JvmField
    var fillLayout: RelativeLayout? = null

    @JvmField
    var swipeImageView: ImageView? = null
    @JvmField
    var centerTextView: TextView? = null

    @JvmField
    var progress: Float = 0f
    @JvmField
    var threshold = 0.7f

    /**
     * A pixel distance: it widens the fill layer on each side and is the thumb's x after
     * resetState.
     */
    @JvmField
    var fillPadding = 0f
    var fontResId = R.font.barlow_medium
    var textColor: Int = 0
    @JvmField
    var completeTextColor: Int = 0
    @JvmField
    var justifiedTextColor: Int = 0
    @JvmField
    var routeFinishedTextColor: Int = 0
    var centerTextSize = 0f
    var startShape: Drawable? = null
    @JvmField
    var completeShape: Drawable? = null
    /**
     * Pixel sizes of the thumb, which also set the base size of the fill layer.
     */
    @JvmField
    var buttonWidth: Int = 0
    var buttonHeight: Int = 0
    var imagePaddingLeft: Int = 0
    var imagePaddingTop: Int = 0
    var imagePaddingRight: Int = 0
    var imagePaddingBottom: Int = 0
    var defaultBackground: Drawable? = null
    @JvmField
    var completeBackground: Drawable? = null
    @JvmField
    var justifiedBackground: Drawable? = null
    @JvmField
    var routeFinishedBackground: Drawable? = null
    var fillBackground: Drawable? = null

    init {
        var attributesArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SwipeButton,
            0,
            0
        )

        // Attribute values are read by their index in the styleable array
        completable = attributesArray.getBoolean(
            15,
            true
        )

        fillPadding = attributesArray.getDimension(
            21,
            0f
        )

        threshold = attributesArray.getFloat(
            0,
            0.7f
        )

        fontResId = attributesArray.getResourceId(
            13,
            R.font.barlow_medium
        )

        startCenterText = attributesArray.getText(27)?.toString()
        completeCenterText = attributesArray.getText(17)?.toString()
        justifiedCenterText = attributesArray.getText(23)?.toString()
        routeFinishedCenterText = attributesArray.getText(25)?.toString()

        textColor = attributesArray.getColor(
            28,
            Color.BLACK
        )

        completeTextColor = attributesArray.getColor(
            18,
            Color.BLACK
        )

        justifiedTextColor = attributesArray.getColor(
            24,
            resources.getColor(R.color.color_text_02, null)
        )

        routeFinishedTextColor = attributesArray.getColor(
            26,
            resources.getColor(R.color.color_text_02, null)
        )

        swipeImageStartDrawable = attributesArray.getDrawable(
            9
        )

        // The tint is applied only when a start drawable was given, and the tint color defaults to
        // black.
        swipeImageStartDrawable?.setTint(
            attributesArray.getColor(
                10,
                Color.BLACK
            )
        )

        swipeImageCompleteDrawable = attributesArray.getDrawable(
            3
        )

        swipeImageCompleteDrawable?.setTint(
            attributesArray.getColor(
                4,
                Color.BLACK
            )
        )

        startShape = attributesArray.getDrawable(
            8
        )
        // Shapes and backgrounds without an attribute fall back to bundled drawables; the same
        // pattern repeats below.
        if (startShape == null) {
            startShape = ContextCompat.getDrawable(context, R.drawable.swipe_button_start_shape)
        }

        completeShape = attributesArray.getDrawable(
            2
        )
        if (completeShape == null) {
            completeShape = ContextCompat.getDrawable(context, R.drawable.swipe_button_complete_shape)
        }

        // getDimension returns pixels, but TextView.textSize takes sp, so dividing by
        // scaledDensity converts back: 16sp at scaledDensity 2 reads as 32px and becomes 16.
        // Without the attribute, the size is 0.
        centerTextSize = attributesArray.getDimension(
            14,
            0f
        ) / context.resources.displayMetrics.scaledDensity
        // -2f equals LayoutParams.WRAP_CONTENT, so an absent size makes the thumb wrap its
        // content.
        buttonWidth = attributesArray
            .getDimension(12, -2f)
            .toInt()
        buttonHeight = attributesArray
            .getDimension(5, -2f)
            .toInt()
        imagePaddingLeft = attributesArray
            .getDimension(6, 0f)
            .toInt()
        imagePaddingTop = attributesArray
            .getDimension(11, 0f)
            .toInt()
        imagePaddingRight = attributesArray
            .getDimension(7, 0f)
            .toInt()
        imagePaddingBottom = attributesArray
            .getDimension(1, 0f)
            .toInt()

        defaultBackground = attributesArray
            .getDrawable(19)
        if (defaultBackground == null) {
            defaultBackground = ContextCompat.getDrawable(context, R.drawable.swipe_default_background_shape)
        }

        completeBackground = attributesArray
            .getDrawable(16)
        if (completeBackground == null) {
            completeBackground = ContextCompat.getDrawable(context, R.drawable.swipe_complete_background_shape)
        }

        // These two backgrounds have no attribute and always come from the bundled drawable.
        justifiedBackground = ContextCompat.getDrawable(context, R.drawable.swipe_justified_background_shape)

        routeFinishedBackground = ContextCompat.getDrawable(context, R.drawable.swipe_justified_background_shape)

        fillBackground = attributesArray
            .getDrawable(20)
        if (fillBackground == null) {
            fillBackground = ContextCompat.getDrawable(context, R.drawable.swipe_fill_background_shape)
        }

        // Recycled only after every value has been copied, since a recycled TypedArray must not be
        // read again.
        attributesArray.recycle()

        // The center layout fills this view. Its fill layer is added before the label, so the
        // label draws over the fill.
        val centerLayout = RelativeLayout(context)
        centerLayout.background = defaultBackground
        val defaultParams = RelativeLayoutParams(
            RelativeLayoutParams.MATCH_PARENT,
            RelativeLayoutParams.MATCH_PARENT
        )

        // -1 is RelativeLayout.TRUE, the value addRule expects for rules without an anchor; the
        // same holds for each addRule below.
        defaultParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        addView(centerLayout, defaultParams)
        setupFillBackground(centerLayout)
        setupCenterTextView(centerLayout)

        // Added after the center layout, so the thumb draws on top of the fill and label. It
        // starts at the left edge, vertically centred.
        val imageView = ImageView(context)
        imageView.background = startShape
        imageView.setImageDrawable(swipeImageStartDrawable)
        swipeImageView = imageView

        imageView.setImageDrawable(swipeImageStartDrawable)
        imageView.setPadding(imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom)

        val imageViewParams = RelativeLayoutParams(
            buttonWidth, buttonHeight
        )
        imageViewParams.setMargins(0, 0, 0, 0)
        imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1)
        addView(imageView, imageViewParams)

        // Apart from this listener, the code here handles no touches.
        setOnTouchListener(SwipeTouchListener(this))
    }

    /**
     * Creates a new object on every read. With buttonWidth 100, buttonHeight 60 and fillPadding 8,
     * the size is 116 by 76, which is the thumb plus fillPadding on each side.
     */
    private val fillBackgroundParams: RelativeLayoutParams
        get() {
            val fillDoublePadding = (fillPadding * 2).toInt()
            return RelativeLayoutParams(
                buttonWidth + fillDoublePadding,
                buttonHeight + fillDoublePadding
            )
        }

    private fun setupCenterTextView(centerLayout: RelativeLayout) {
        val centerTextView = TextView(context)
        centerTextView.text = startCenterText
        centerTextView.textSize = centerTextSize

        // Font loading is skipped in edit mode, so previews use the default typeface.
        if (!this.isInEditMode) {
            centerTextView.typeface = ResourcesCompat.getFont(context, fontResId)
        }

        centerTextView.setTextColor(textColor)
        centerTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        this.centerTextView = centerTextView

        val params = RelativeLayoutParams(
            RelativeLayoutParams.WRAP_CONTENT,
            RelativeLayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        centerLayout.addView(centerTextView, params)
    }

    private fun setupFillBackground(centerLayout: RelativeLayout) {
        val fillLayout = RelativeLayout(context)
        fillLayout.background = fillBackground
        // Starts transparent; within this class, only addFillAnimators and resetState change its
        // alpha.
        fillLayout.alpha = 0f
        this.fillLayout = fillLayout

        val params = fillBackgroundParams
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1)
        centerLayout.addView(fillLayout, params)
    }

    /**
     * Appends the animator without starting it, so the caller decides how to play it. It starts
     * from the view's current x, so a thumb released mid-swipe moves on from where it is.
     */
    fun addImageXAnimator(view: ImageView, duration: Long, animators: ArrayList<Animator>, targetX: Float) {
        val imageXAnimator = ValueAnimator.ofFloat(view.x, targetX)
        imageXAnimator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ImageXAnimatorListener(this, view))
            this.duration = duration
            animators.add(this)
        }
    }

    /**
     * Adds nothing when there is no label; otherwise the fade starts from the label's current
     * alpha.
     */
    fun addCenterTextAlphaAnimator(duration: Long, animators: ArrayList<Animator>, alpha: Float) {
        centerTextView?.let { textView ->
            ObjectAnimator.ofFloat(textView, View.ALPHA, textView.alpha, alpha).apply {
                this.duration = duration
                animators.add(this)
            }
        }
    }

    /**
     * Adds two animators with one duration: alpha from its current value, and width from the
     * layout's current width to the target. The width animator's update listener receives the
     * layout and the animator. Nothing is added when there is no fill layer.
     */
    fun addFillAnimators(duration: Long, animators: ArrayList<Animator>, width: Int, alpha: Float) {
        fillLayout?.let { layout ->
            ObjectAnimator.ofFloat(layout, View.ALPHA, layout.alpha, alpha).apply {
                this.duration = duration
                animators.add(this)
            }
            ValueAnimator.ofInt(layout.width, width).apply {
                addUpdateListener(WidthAnimatorListener(layout, this))
                this.duration = duration
                animators.add(this)
            }
        }
    }

    /**
     * Returns flags, text, colors, drawables and positions to the start look. The thumb goes to
     * fillPadding rather than 0, and the fill layer gets fresh params, so any animated width is
     * dropped.
     */
    fun resetState() {
        cancelled = false
        swiped = false
        started = false
        finishedRoute = false
        centerTextView?.text = startCenterText
        centerTextView?.setTextColor(textColor)
        centerTextView?.alpha = 1f
        swipeImageView?.background = startShape
        swipeImageView?.setImageDrawable(swipeImageStartDrawable)
        swipeImageView?.x = fillPadding
        fillLayout?.alpha = 0f
        fillLayout?.layoutParams = fillBackgroundParams
        fillLayout?.background = fillBackground
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnSwipeButtonChangeListener(listener: SwipeButtonChangeListener) {
        changeListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** While a swipe runs (true), the views around the button may not take its touch events to scroll. */
    fun setTouchDisabled(disabled: Boolean) {
        // parent is null while detached, which makes the call a no-op. Otherwise ViewGroup passes
        // the request up through every ancestor and clears it when the gesture ends.
        parent?.requestDisallowInterceptTouchEvent(disabled)
    }
}
