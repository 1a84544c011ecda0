/*
 * Contract for storing an answer text under a justification id.
 */
package app.visit4

interface JustificationAnswerSaver {

    fun saveAnswer(justificationId: String, justificationAnswer: String)

}
