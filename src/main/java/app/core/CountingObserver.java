/*
 * Wraps one target object and acts on it through three callbacks. onDone counts down the target as
 * a CountDownLatch, accept moves a SessionHolder's activity count by one according to an
 * ActivityState, and resolve returns the target unchanged. Each callback casts the target to its
 * own type, so only the callback that matches the target's real type can run without a
 * ClassCastException.
 */
package app.core;

import app.chat.ActivityState;
import app.chat.LifecycleStateMap;
import app.chat.SessionHolder;

import app.function.ThrowingConsumer;

import java.util.concurrent.CountDownLatch;

import tasks.Task;
import tasks.TaskCallback;

public final class CountingObserver implements Resolver, TaskCallback, ThrowingConsumer {
    public final Object target;

    public CountingObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public Object onDone(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void accept(Object obj) {
        SessionHolder holder = (SessionHolder) this.target;
        ActivityState state = (ActivityState) obj;
        int mapped;
        if (state == null) {
            mapped = -1;
        } else {
            mapped = LifecycleStateMap.$SwitchMap$app$chat$ActivityState[state.ordinal()];
        }
        // A mapped value of 1 increments the count and 2 decrements it; a null state maps to -1
        // and, like any other value, leaves the count alone.
        if (mapped != 1) {
            if (mapped == 2) {
                holder.activityCount--;
            }
        } else {
            holder.activityCount++;
        }
    }

    @Override
    public Object resolve(OptionData optionData) {
        return this.target;
    }
}
