package taskcontext

/**
 * The context a task action is transformed in.
 */
interface TaskContext
