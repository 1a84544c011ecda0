package app.async

import java.util.concurrent.Executor

/**
 * An [Executor] that runs a runnable inline (in the current thread).
 */
enum class DirectExecutor : Executor {
    INSTANCE;

    /**
     * Runs on the calling thread, so exceptions reach whoever called execute.
     */
    override fun execute(command: Runnable) = command.run()

    override fun toString() = "DirectExecutor"
}
