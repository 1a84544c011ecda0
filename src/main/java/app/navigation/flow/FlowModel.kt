/*
 * Read view of a navigation flow's selected options, current index, back stack of indexes and
 * cleared flag.
 */
package app.navigation.flow

data class FlowModel<out T>(
    val selectedOptions: List<@UnsafeVariance T>,
    val currentIndex: Int,
    val previousIndexes: List<Int>,
    val isCleared: Boolean,
)
