package com.priratra.ontap.common.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.pager.CarouselPageTransformer

/**
 * A ViewPager whose side pages peek in through its padding, dimmed, shrunk and lower than the
 * centred page, as CarouselPageTransformer draws them.
 */
class CarouselViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    private val density = context.resources.displayMetrics.density

    /** Elevation, in pixels, of the centred page. */
    var baseShadow: Float = 8 * density

    /** Elevation, in pixels, of a page one page or more away. */
    var minShadow: Float = 2 * density

    /** Alpha of a page one page or more away. */
    var smallAlphaFactor: Float = 0.6f

    /** Height scale of a page one page or more away. */
    var smallScaleFactor: Float = 0.9f

    init {
        clipToPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The transformer reads the padding, so it is made once the padding is set.
        setPageTransformer(false, CarouselPageTransformer(this))
    }
}
