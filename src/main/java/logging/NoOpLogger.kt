/*
 * Threshold NONE, and write discards anything that still reaches it.
 */
package logging

class NoOpLogger : LevelLogger(LogLevel.NONE) {
    override fun write(
        level: LogLevel,
        msg: String,
    ) {
        // do nothing
    }
}
