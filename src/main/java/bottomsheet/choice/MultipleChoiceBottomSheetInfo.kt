/*
 * Describes a multiple-choice bottom sheet: title and description resource ids, dismissal settings
 * and its ordered choice list.
 */
package bottomsheet.choice

/**
 * Outside touches and dragging default off; the back-press callback has no default and may be
 * null.
 */
internal data class MultipleChoiceBottomSheetInfo(
    val titleResourceId: Int,
    val descriptionResourceId: Int,
    val touchOutsideEnabled: Boolean = false,
    val isDraggable: Boolean = false,
    val onBackPressedCallback: Function0<Unit>?,
    val choiceList: List<ChoiceBottomSheetButtonInfo>
)
