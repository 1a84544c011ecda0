/*
 * Holds an outcome message and an error message, both optional.
 */
package app.model.bff

data class TaskAnswerModel(
    val message: String? = null,
    val errorMessage: String? = null
) {
    /**
     * Success needs a message and no error, so when both are null, as in TaskAnswerModel(), it
     * counts as a failure.
     */
    fun isSuccess(): Boolean {
        return errorMessage == null && message != null
    }
}
