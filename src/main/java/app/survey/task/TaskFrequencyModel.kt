/*
 * Associates a name with an integer frequency count.
 */
package app.survey.task

data class TaskFrequencyModel(
    val name: String,
    val frequency: Int
)
