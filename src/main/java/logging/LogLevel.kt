package logging

/**
 * Declaration order sets severity, because LevelLogger compares by ordinal. NONE must stay last to
 * silence everything below it.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
