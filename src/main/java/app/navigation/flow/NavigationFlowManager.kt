/*
 * Contract for a step-based flow with a current index, a stack of earlier indexes, and selected
 * options that can be restored.
 */
package app.navigation.flow

interface NavigationFlowManager<T> {
    fun setCurrentIndex(index: Int)

    fun getPreviousIndex(): Int?

    fun addPreviousIndex(index: Int)

    fun removePreviousIndex()

    fun restoreSelectedOptions(savedOptions: List<@UnsafeVariance T>)

    fun clearAll()

    fun getFlowModel(): FlowModel<T>
}
