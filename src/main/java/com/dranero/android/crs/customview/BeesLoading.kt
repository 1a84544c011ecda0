/*
 * Compound loading view that inflates its layout into itself, then reads the BeesLoading styled
 * attributes to set the dot count, dot radius and fade time of the inner DotLoadingView and to
 * size the bees image. The attribute array is recycled in a finally block, so it is released even
 * if reading or configuring fails.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.priratra.beesforce.R

class BeesLoading(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    init {
        View.inflate(context, R.layout.custom_bees_loading_layout, this)
        val attr = context.theme.obtainStyledAttributes(attributeSet, R.styleable.BeesLoading, 0, 0)

        try {
            // Indices into this view's styleable attribute array
            val mDBeesHeight              = attr.getDimension(0, 53f)
            val mDbeesWidth               = attr.getDimension(1, 50f)
            val mNumberOfDots             = attr.getInteger(4, 3)
            val mFadeTime                 = attr.getInteger(2, 2)
            val mDotRadius                = attr.getInteger(3, 5)

            val dotLoadingView: DotLoadingView = findViewById(R.id.dotLoadingView)
            with (dotLoadingView) {
                this.mNumberOfDots = mNumberOfDots
                this.mDotRadius = mDotRadius
                this.mFadeTime = mFadeTime
                // primaryAnimator is nullable, so the animation starts only when one exists;
                // invalidate and requestLayout then apply the new dot settings.
                primaryAnimator?.start()
                invalidate()
                requestLayout()
            }

            val bees = findViewById<AppCompatImageView>(R.id.imgBees)

            bees?.apply {
                // getDimension returns pixels, and an absent attribute gives the raw defaults 53f
                // and 50f as pixels; toInt truncates, so 50.7 becomes 50.
                layoutParams.width = mDbeesWidth.toInt()
                layoutParams.height = mDBeesHeight.toInt()
            }
        } finally {
            attr.recycle()
        }
    }
}
