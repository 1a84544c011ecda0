/*
 * Draws a row of dots that fade in and out in turn as a loading indicator. Construction reads the
 * dot count, fade time and radius from attributes. It then adds one dot view and one alpha
 * animator per dot, and builds a looping primary animator that moves across the dot indices and
 * starts each dot's fade as it reaches it. The primary animator is created stopped.
 * setVisibility(VISIBLE) starts it, any other visibility cancels it, and detaching cancels it
 * while remembering to restart it on the next attach.
 */
package com.dranero.android.crs.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.priratra.beesforce.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The animated loading dots.
 */
class DotLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Like the two setters below, this only invalidates and requests layout. The dot views and
     * animators built in init keep their sizes and timings.
     */
    var mDotRadius: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    var mNumberOfDots: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    var mFadeTime: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private val dotDuration : Long

    var primaryAnimator: ValueAnimator? = null

    internal val dots: ArrayList<ValueAnimator> = ArrayList()

    @DrawableRes var dotBackground: Int = R.drawable.ic_dot

    var dotProgressBar: LinearLayout

    /**
     * True only between a detach that found the primary animator running and the next attach.
     */
    private var resumeOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            primaryAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Read before cancel, because cancel leaves the animator not started.
        resumeOnAttach = primaryAnimator?.isStarted == true
        primaryAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            primaryAnimator?.start()
        } else {
            primaryAnimator?.cancel()
        }

        super.setVisibility(visibility)
    }

    init {

        val typedArray =  context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DotLoadingView,
            0,
            0
        )

        try {
            mNumberOfDots = typedArray.getInteger(1, 3)
            mFadeTime = typedArray.getInteger(0, 2)
            // Converts the radius attribute from dp to px. At 480 dpi the default 5 gives 480 /
            // 160 × 5 = 15 px, so each dot is 30 × 30 px.
            mDotRadius = (context.resources.displayMetrics.densityDpi / 160.0f * typedArray.getInteger(2, 5).toFloat()).toInt()

            // Each dot's fade takes the fade time divided by the dot count. The defaults give 2000
            // ms / 3 = 666 ms fading in, then 666 ms fading back out.
            dotDuration =  TimeUnit.MILLISECONDS.convert(mFadeTime.toLong(), TimeUnit.SECONDS) / mNumberOfDots

            dotProgressBar = LinearLayout(context)

            val layout = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.gravity = Gravity.CENTER
            dotProgressBar.layoutParams = layout
            addView(dotProgressBar)

            dots.clear()

            for (i in 0 until mNumberOfDots) {
                val dot = View(context)
                val dotParams = LayoutParams(mDotRadius * 2, mDotRadius * 2)
                dotParams.rightMargin = (context.resources.displayMetrics.densityDpi / 160.0f * 4.0f).toInt()
                dot.layoutParams = dotParams
                dot.background = context.getDrawable(dotBackground)
                dotProgressBar.addView(dot)

                val dotAlphaAnimator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 1.0f).apply {
                    addUpdateListener { dot.alpha = it.animatedValue as Float }
                    duration = dotDuration
                    // One repeat in REVERSE mode makes the dot rise to full alpha and fall back to
                    // 0.1, then stop until it is started again.
                    repeatCount = 1
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                }
                dots.add(dotAlphaAnimator)
            }

            restartAnimator()
        } finally {
            typedArray.recycle()
        }
    }

    fun restartAnimator() {
        primaryAnimator?.cancel()
        // Counts from 0 to the dot count over the whole fade time. The final value, which equals
        // the count, is skipped by the size check below.
        primaryAnimator = ValueAnimator.ofInt(0, mNumberOfDots)
        primaryAnimator?.run {
            // Starts the fade of the dot whose index the animator has reached
            addUpdateListener {
                val index = it.animatedValue as Int
                // The isStarted check stops a dot that is still fading from restarting on the many
                // frames that report the same index.
                if (index < dots.size && !dots[index].isStarted) {
                    dots[index].start()
                }
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = TimeUnit.MILLISECONDS.convert(mFadeTime.toLong(), TimeUnit.SECONDS)
            interpolator = LinearInterpolator()
        }
    }
}
