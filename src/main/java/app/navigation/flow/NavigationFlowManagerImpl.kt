/*
 * Keeps flow state in mutable fields. addPreviousIndex pushes onto a stack, getPreviousIndex peeks
 * at its top, and removePreviousIndex pops it. Both the peek and the pop log an error on an empty
 * stack instead of throwing. isCleared starts true, turns false only in restoreSelectedOptions,
 * and becomes true again in clearAll.
 */
package app.navigation.flow

import com.priratra.ontap.common.log.Logger

class NavigationFlowManagerImpl<T> : NavigationFlowManager<T> {

    private var currentIndex = 0
    private val selectedOptions: MutableList<T> = mutableListOf()
    private val previousIndexes: MutableList<Int> = mutableListOf()

    private var isCleared = true

    override fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    override fun getPreviousIndex(): Int? {
        return previousIndexes.lastOrNull().also {
            if (it == null) {
                Logger.e(
                    tag = "NavigationFlowMangerImpl",
                    message = "Previous index is null. Current index: $currentIndex",
                )
            }
        }
    }

    override fun addPreviousIndex(index: Int) {
        previousIndexes.add(index)
    }

    override fun removePreviousIndex() {
        // removeLastOrNull returns null only for an empty list, so the log runs only when there is
        // nothing to pop.
        previousIndexes.removeLastOrNull() ?: run {
            Logger.e(
                tag = "NavigationFlowMangerImpl",
                message = "Couldn't previous index. Current index: $currentIndex",
            )
        }
    }

    /**
     * This replaces earlier options rather than appending to them.
     */
    override fun restoreSelectedOptions(savedOptions: List<@UnsafeVariance T>) {
        selectedOptions.clear()
        selectedOptions.addAll(savedOptions)
        isCleared = false
    }

    override fun clearAll() {
        isCleared = true
        currentIndex = 0
        previousIndexes.clear()
        selectedOptions.clear()
    }

    /**
     * The model gets the live lists, not copies, so later changes here show through any model
     * returned earlier.
     */
    override fun getFlowModel(): FlowModel<T> {
        return FlowModel(
            selectedOptions = selectedOptions,
            currentIndex = currentIndex,
            previousIndexes = previousIndexes,
            isCleared = isCleared,
        )
    }
}
