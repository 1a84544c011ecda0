package app.tasks.list;

import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.tasks.list.TaskFragment;

public final class TaskActivityResultListener implements androidx.activity.result.ActivityResultCallback<Object> {

    public final TaskFragment fragment;

    public TaskActivityResultListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // Only result code -1 clears the loading state; any other code leaves it as it was.
        if (resultCode == -1) {
            fragment.resetLoadingState();
        }
    }
}
