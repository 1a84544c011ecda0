/*
 * Bullet view whose pulse child fades out while growing to six times its size, in an 800 ms
 * animation that waits 1200 ms before it runs. The animation starts at construction, restarts when
 * the view turns visible and is cancelled when it is hidden. Attaching adds a
 * PulsingBulletEndListener to the set. Detaching removes every listener and drops the binding.
 */
package com.priratra.ontap.common.views.pulsing_bullet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import ui.binding.DividerBinding
import ui.pulse.PulsingBulletEndListener

/**
 * The fourth superclass argument passes R.style.PulsingBulletView as the default style resource,
 * with defaultFlags (0) as the default style attribute.
 */
class PulsingBulletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, defaultFlags, R.style.PulsingBulletView) {

    private var _binding: DividerBinding?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pulsing_bullet, this)
        ViewBindings.findChildViewById<View>(this, R.id.view_bullet)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.view_bullet)
            )
        val viewPulse = ViewBindings.findChildViewById<View>(this, R.id.view_pulse)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.view_pulse)
            )
        _binding = DividerBinding(this, viewPulse)
    }

    private val binding: DividerBinding
        get() = _binding!!

    /**
     * Property initializers run in declaration order after the first init block, so _binding is
     * already set here. Moving this above that init would make binding throw. The animators keep
     * the pulse view itself, so clearing _binding later doesn't affect them.
     */
    private val animators: List<Animator> = listOf(
        ObjectAnimator.ofFloat(binding.secondView, View.ALPHA, 1f, 0f),
        ObjectAnimator.ofFloat(binding.secondView, View.SCALE_X, 1f, 6f),
        ObjectAnimator.ofFloat(binding.secondView, View.SCALE_Y, 1f, 6f)
    )

    internal val animatorSet = AnimatorSet().apply {
        playTogether(animators)
        duration = 800L
        startDelay = 1200L
        interpolator = AccelerateDecelerateInterpolator()
    }

    init {
        animatorSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // onDetachedFromWindow removes all listeners, so each attach cycle leaves exactly one end
        // listener registered.
        PulsingBulletEndListener(this).apply {
            animatorSet.addListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
        animatorSet.removeAllListeners()
    }

    /**
     * A VISIBLE to VISIBLE call matches neither branch and leaves a running pulse alone.
     */
    override fun setVisibility(visibility: Int) {
        val currentVisibility = getVisibility()
        when {
            // if the current visibility is not VISIBLE and it should become visible -> start animation
            currentVisibility != VISIBLE && visibility == VISIBLE -> animatorSet.start()
            // if the view is not visible anymore -> cancel the animation
            visibility != VISIBLE -> animatorSet.cancel()
        }
        super.setVisibility(visibility)
    }

    private companion object {
        const val defaultFlags = 0
    }
}
