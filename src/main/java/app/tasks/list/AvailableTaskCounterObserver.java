package app.tasks.list;

import androidx.lifecycle.h0_2;

import com.priratra.ontap.tasks.list.TaskFragment;

import app.ui.binding3.TaskCoverageBinding;

public final class AvailableTaskCounterObserver implements h0_2 {
    public final TaskFragment fragment;

    public AvailableTaskCounterObserver(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void a(Object obj) {
        Integer num = (Integer) obj;
        TaskFragment fragment = this.fragment;
        li0.h_2.g(fragment, "this$0");
        TaskCoverageBinding taskCoverageBinding = fragment.binding;
        // The binding is expected to exist whenever a value arrives, so the view must still be
        // present while this observer is active.
        li0.h_2.d(taskCoverageBinding);
        li0.h_2.f(num, "it");
        // Unboxing a null count would throw, so the observed value must never be null.
        int intValue = num;
        taskCoverageBinding.taskCounter.setAvailableTaskCounter(intValue);
    }
}
