/*
 * A selectable option; only isChecked is mutable, so selection can change in place.
 */
package app.survey.task

data class OptionModel(
    val optionId: String? = null,
    val positionId: Int,
    val value: String,
    var isChecked: Boolean = false,
)
