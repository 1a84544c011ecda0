package bdr2

/**
 * Which of the three task history lists a task came from.
 */
enum class BdrTaskType {
    OPEN_TASKS,
    EFFECTIVE_TASKS,
    NON_EFFECTIVE_TASKS,
}
