/*
 * Runnable base whose run calls the subclass's execute and passes any thrown Exception to an
 * optional ErrorSink.
 */
package app.playcore.ipc;

import tasks.ErrorSink;

public abstract class ForwardingRunnable implements Runnable {
    public final ErrorSink<?> errorCallback;

    public ForwardingRunnable() {
        this.errorCallback = null;
    }

    public ForwardingRunnable(ErrorSink<?> errorCallback) {
        this.errorCallback = errorCallback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        }
        catch (Exception exception) {
            ErrorSink<?> errorSink = this.errorCallback;
            // Without a sink the exception is dropped; Errors are not Exceptions, so they still
            // propagate.
            if (errorSink == null) return;
            errorSink.report(exception);
        }
    }
}
