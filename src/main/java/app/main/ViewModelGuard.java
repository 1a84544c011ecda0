package app.main;

import com.priratra.ontap.MainActivity;

import bridge.PendingTasks;
import bridge.TaskCompletion;
import conditions.KeepCondition;
import listeners.CompletionEvent;
import listeners.CompletionListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * One target field serves two roles. As a CompletionListener the target must be a
 * PendingTasks.Entry; as a KeepCondition it must be a MainActivity. Any other target throws
 * ClassCastException on cast.
 */
public final class ViewModelGuard implements KeepCondition, CompletionListener {
    public final Object target;

    public ViewModelGuard(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onComplete(CompletionEvent event) {
        PendingTasks.Entry entry = (PendingTasks.Entry) this.target;
        int defaultCode = TaskCompletion.DEFAULT_CODE;
        // The deferred completes with null whatever the event holds.
        entry.deferred.complete(null);
    }

    @Override
    public final boolean shouldKeep() {
        MainActivity this$0 = (MainActivity) this.target;
        int defaultCode = MainActivity.DEFAULT_CODE;
        Object surveyState = this$0.getViewModel().surveyState.d();
        Boolean bool = Boolean.TRUE;
        // The result stays true for any survey state other than TRUE, including null before the
        // first value.
        return !Intrinsics.areEqual(surveyState, bool);
    }
}
