package app.tasks.list;

import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.tasks.list.TaskFragment;

public final class TaskActivityResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final TaskFragment fragment;

    public TaskActivityResultListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // Only result code -1 clears the loading state; any other code leaves it as it was.
        if (resultCode == -1) {
            fragment.resetLoadingState();
        }
    }
}
