package app.tasks.list;

import com.priratra.ontap.tasks.list.TaskFragment;

public final class TaskActivityResultListener implements androidx.activity.result.b_2 {

    public final TaskFragment fragment;

    public TaskActivityResultListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        li0.h_2.g(fragment, "this$0");
        li0.h_2.g(result, "result");
        int resultCode = result.a;
        // Only result code -1 clears the loading state; any other code leaves it as it was.
        if (resultCode == -1) {
            fragment.resetLoadingState();
        }
    }
}
