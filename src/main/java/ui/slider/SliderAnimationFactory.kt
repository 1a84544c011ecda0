/*
 * Two animation builders that differ only in the enabled and disabled case.
 */
package ui.slider

interface SliderAnimationFactory {
    fun createSliderAnimation(isTrue: Boolean, style: i0.g_2): i0.a1_2
    fun createSliderAnimationDisabled(isTrue: Boolean, style: i0.g_2): i0.a1_2
}
