package task.usecases

/**
 * The use case that marks a task answered, as the task module registers it: the tree's
 * UpdateTaskToAnsweredUseCaseImpl.
 */
typealias TaskAnsweredUseCaseImpl = UpdateTaskToAnsweredUseCaseImpl
