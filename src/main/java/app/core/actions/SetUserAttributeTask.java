/*
 * Queues a write of one key and value on the default executor, but only when an app context
 * provider exists; the debug log runs either way, and key or value are not checked for null.
 */
package app.core.actions;

import java.util.concurrent.Executor;

import attributes.UserAttributeWriter;
import executor.AppExecutor;
import logging.SdkLog;
import tasks.Task;

public final class SetUserAttributeTask implements Task {

    public final String key;
    public final String value;

    public SetUserAttributeTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {

        if (AppContextProvider.getInstance() != null) {
            AppContextProvider.getInstance().delegate.getClass();
            Executor executor = AppExecutor.getDefaultExecutor();
            Runnable writer = new UserAttributeWriter(key, value);
            executor.execute(writer);
        }

        SdkLog.debug("IBG-Core", "setUserAttribute");
    }
}
