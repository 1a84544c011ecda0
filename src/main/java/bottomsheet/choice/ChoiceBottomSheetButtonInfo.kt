/*
 * Describes one choice: a text resource id and its callback.
 */
package bottomsheet.choice

internal data class ChoiceBottomSheetButtonInfo(
    val resourceTextId: Int,
    val choiceCallback: Function0<Unit>,
)
