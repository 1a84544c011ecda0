/*
 * Selects whether DonutArc builds its path clockwise or anticlockwise around the gap.
 */
package app.ui.donut

enum class DonutDirection {
    CLOCKWISE, ANTICLOCKWISE;
}
