/*
 * A modifier whose measured size is fixed at construction from width and height. Placing does
 * nothing, and every alignment line reports Int.MIN_VALUE.
 */
package ui.layout

import graphics.GraphicsLayerScope

class FixedSizeModifier(width: Int, height: Int) : MeasuredModifier() {

    init {
        setMeasuredSize(com.google.gson.internal.g_2.c(width, height))
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
    }

    override fun get(alignmentLine: AlignmentLine): Int {
        return Int.MIN_VALUE
    }
}
