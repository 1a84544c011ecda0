package taskaverage

/**
 * The task average service that NetworkModuleDefinition creates; no call of the app uses it.
 */
interface TaskAverageApi
