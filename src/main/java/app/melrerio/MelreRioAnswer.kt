package app.melrerio

data class MelreRioAnswer(
    val taskId: String,
    val visitId: String,
    val justification: String,
    val executedDate: String,
) {

    /**
     * Prints the label MelreRioAnswerModel rather than the class name.
     */
    override fun toString(): String {
        return "MelreRioAnswerModel(taskId=$taskId, visitId=$visitId, justification=$justification, executedDate=$executedDate)"
    }
}
