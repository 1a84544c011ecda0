/*
 * Runs a runnable on the executor looked up by name, wrapped in a NamedRunnable with that same
 * name; subclasses supply perform().
 */
package app.core.actions;

import java.util.concurrent.Executor;

import executor.AppExecutor;
import wrappers.NamedRunnable;

public abstract class ExecutorTask {

    public static void runOnNamedExecutor(Runnable runnable, String string) {
        Executor executor = AppExecutor.getNamedExecutor(string);
        Runnable wrapped = new NamedRunnable(runnable, string);
        executor.execute(wrapped);
    }

    public abstract void perform();
}
