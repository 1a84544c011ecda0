/*
 * Lists two kinds of task action, each built with a string matching its name.
 */
package app.survey.task

enum class TaskActionType(s: String) {
    IMAGE_RECOGNITION_UPDATE("IMAGE_RECOGNITION_UPDATE"),
    MULTIPLE_IMAGE_RECOGNITION_UPDATE("MULTIPLE_IMAGE_RECOGNITION_UPDATE")
}
