package task

/** The task model under the name the task use cases import it by. */
typealias TaskModel = app.survey.task.TaskModel
