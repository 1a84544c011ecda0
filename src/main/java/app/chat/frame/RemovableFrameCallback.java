/*
 * Lets a callback posted to a HandlerDispatcher's handler be cancelled by disposing this handle.
 */
package app.chat.frame;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.m2_2;

public final class RemovableFrameCallback implements DisposableHandle {
    public final HandlerDispatcher dispatcher;
    public final Runnable block;

    public RemovableFrameCallback(HandlerDispatcher handlerDispatcher, m2_2 callback) {
        this.dispatcher = handlerDispatcher;
        this.block = callback;
    }

    @Override
    public final void dispose() {
        // removeCallbacks only drops pending posts of this exact Runnable; if it has already run,
        // disposing does nothing.
        this.dispatcher.handler.removeCallbacks(this.block);
    }
}
