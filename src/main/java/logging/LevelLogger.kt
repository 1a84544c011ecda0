/*
 * Passes a message to the subclass's write only when its level is at or above this logger's
 * threshold, comparing enum ordinals.
 */
package logging

abstract class LevelLogger(val level: LogLevel) {

    fun debug(msg: String)= log(LogLevel.DEBUG, msg)

    fun info(msg: String)= log(LogLevel.INFO, msg)

    fun log(
        msgLevel: LogLevel,
        msg: String,
    ) {
        if (level <= msgLevel) {
            write(msgLevel, msg)
        }
    }

    fun isEnabled(lvl: LogLevel) = level <= lvl

    /**
     * Calls msg only when enabled, so disabled levels never build the string.
     */
    fun logLazy(lvl: LogLevel, msg: ()->String) {
        if(isEnabled(lvl)) {
            log(lvl,msg.invoke())
        }
    }

    abstract fun write(level: LogLevel, msg: String)
}
