/*
 * One factory method that takes a modifier, a style and integer flags.
 */
package ui.slider

interface SliderComposableFactory {
    fun create(modifier: x.l_2, style: i0.g_2, flags: Int): u.k_2
}
