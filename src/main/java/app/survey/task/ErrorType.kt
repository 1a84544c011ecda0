/*
 * Names the error kinds a survey task answer can fail with, each pairing a stored code with a
 * display label.
 */
package app.survey.task

import app.search.stringMatches

enum class ErrorType(val error: String, val formattedName: String) {
    EMPTY_ANSWER("EMPTY_ANSWER", "Empty Answer"),
    ANSWER_TOO_LONG("ANSWER_TOO_LONG", "Answer Too Long"),
    WRONG_INPUT("WRONG_INPUT", "Wrong Input"),
    CAMERA_ERROR("CAMERA_ERROR", "Camera Error");

    companion object {
        /**
         * Picks the first entry in declaration order whose code matches; with no match, first
         * throws NoSuchElementException instead of falling back.
         */
        fun get(value: String): ErrorType = values().first { it.error.stringMatches(value) }
    }
}
