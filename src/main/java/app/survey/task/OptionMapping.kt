/*
 * Converts task options to option models positioned by list index, so options [a, b] get
 * positionIds 0 and 1, and lists their ids.
 */
package app.survey.task

fun List<TaskOptionModel>.mapToOption(): List<OptionModel> {
    return this.mapIndexed { index, it ->
        it.toOption(index)
    }
}

fun TaskOptionModel.toOption(position: Int): OptionModel {
    return OptionModel(
        optionId = this.id,
        positionId = position,
        value = value,
        isChecked = isChecked
    )
}

fun List<OptionModel>.toStringList(): List<String?> {
    return this.map { it.optionId }.toList()
}
