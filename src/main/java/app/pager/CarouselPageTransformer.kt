/*
 * Styles carousel pages by their distance from the centered slot. The constructor computes that
 * slot's position once from the window width and the pager's padding. Each transformPage call then
 * blends the page's elevation, alpha and vertical scale between the carousel's full and small
 * values.
 */
package app.pager

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import com.priratra.ontap.common.carousel.CarouselViewPager
import androidx.core.view.ViewCompat

class CarouselPageTransformer(private val carousel: CarouselViewPager) :
    ViewPager.PageTransformer {

    // Position of the centered page, shifted by the pager's horizontal padding
    val centerOffset: Float

    init {
        val wm = carousel.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            size.x = wm.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getSize(size)
        }
        val padding = carousel.paddingEnd + carousel.paddingStart
        val width = size.x - padding
        val offset = padding / 2
        // Example: a window width of 1080 with padding 90 on each side gives width 900, offset 90
        // and centerOffset 0.1; padding / 2 is integer division, so an odd padding total drops
        // half a pixel.
        centerOffset = offset.toFloat() / width.toFloat()
    }

    override fun transformPage(page: View, pos: Float) {
        if (pos.isNaN()) {
            return
        }
        val xOffset = Math.abs(pos - centerOffset)

        // Pages one page width or more from center get the fixed small style, so the interpolation
        // below never overshoots the minimum values.
        if (xOffset >= 1.0f) {
            ViewCompat.setElevation(page, carousel.minShadow)
            page.alpha = carousel.smallAlphaFactor
            page.scaleY = carousel.smallScaleFactor
            page.scaleX = 1.0f
        } else {
            // Linear interpolation: xOffset 0 gives baseShadow, and 1 gives minShadow.
            ViewCompat.setElevation(page, carousel.baseShadow + xOffset * (carousel.minShadow - carousel.baseShadow))
            // With smallAlphaFactor 0.6 and xOffset 0.5, alpha is 1 + 0.5 * -0.4 = 0.8; scaleY
            // follows the same formula.
            page.alpha = 1 + xOffset * (-1.0f + carousel.smallAlphaFactor)
            page.scaleY = 1 + xOffset * (-1.0f + carousel.smallScaleFactor)
            page.scaleX = 1.0f
        }
    }
}
