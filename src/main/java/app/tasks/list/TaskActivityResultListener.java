/*
 * Activity result callback for a TaskFragment that resets the fragment's loading state when the
 * launched activity returns RESULT_OK.
 */
package app.tasks.list;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.priratra.ontap.tasks.list.TaskFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TaskActivityResultListener implements ActivityResultCallback<ActivityResult> {

    public final TaskFragment fragment;

    public TaskActivityResultListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK; a cancelled result or any other code leaves the loading state
        // unchanged.
        if (resultCode == -1) {
            fragment.resetLoadingState();
        }
    }
}
