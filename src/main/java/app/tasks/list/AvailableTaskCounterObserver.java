/*
 * LiveData observer that pushes each new available-task count into the pending-tasks accordion of
 * a TaskFragment's view binding.
 */
package app.tasks.list;

import androidx.lifecycle.Observer;

import com.priratra.ontap.tasks.list.TaskFragment;

import app.ui.binding3.TaskCoverageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableTaskCounterObserver implements Observer<Integer> {
    public final TaskFragment fragment;

    public AvailableTaskCounterObserver(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        TaskFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TaskCoverageBinding taskCoverageBinding = fragment.binding;
        // The fragment's binding must be set when a value arrives, and a null count is rejected
        // too; either case throws instead of updating the counter.
        Intrinsics.checkNotNull(taskCoverageBinding);
        Intrinsics.checkNotNullExpressionValue(num, "it");
        taskCoverageBinding.accordionPendingTasksLastVisits.setAvailableTaskCounter(num);
    }
}
