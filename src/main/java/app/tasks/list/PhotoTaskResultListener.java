/*
 * Handles a photo task result that reaches a TaskFragment as a Bundle whose integer code picks the
 * reaction. Code 3 with a task id sets the monthly visibility flag and starts the resize work on
 * the view model, -1 resets the fragment's loading state, and 1 or 2 show an error snackbar. Any
 * other code, including a missing key, changes nothing.
 */
package app.tasks.list;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.priratra.beesforce.R;
import com.priratra.ontap.tasks.list.TaskFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.jvm.internal.Intrinsics;
import app.di.CoroutineScopes;
import resizephoto.ResizePhotoNotificationIntent;

public final class PhotoTaskResultListener implements FragmentResultListener {

    public final TaskFragment fragment;

    public PhotoTaskResultListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "$noName_0");

        // Bundle.getInt yields 0 when the key is absent, and 0 matches no branch below.
        int resultCode = bundle.getInt("PHOTO_TASK_BUNDLE_KEY");
        if (resultCode == 3) {
            String taskId = bundle.getString("PHOTO_TASK_ID_KEY");
            // A code 3 result without a task id is ignored.
            if (taskId != null) {
                TaskViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    // Reaching this point before the fragment's viewModel is assigned throws, so
                    // no work is launched.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ResizePhotoNotificationIntent taskParams = (ResizePhotoNotificationIntent) fragment.taskParams.getValue();
                viewModel.getMonthlyVisibilityLiveData().setValue(Boolean.TRUE);
                // Launches the photo task coroutine for the given task id
                CoroutineScopes.launch(CoroutineScopes.viewModelScope(viewModel), new StartResizeManagerCoroutine(viewModel, taskId, taskParams));
            }
        } else if (resultCode == -1) {
            fragment.resetLoadingState();
        } else if (resultCode == 1) {
            String errorText = fragment.getString(R.string.camera_error);
            Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.camera_error)");

            // The camera error gets a dismiss action label. The show below runs only if
            // fragment.snackbar is non-null once showSnackbar returns.
            fragment.showSnackbar(errorText, R.string.camera_error_dismiss_text);
            BaseTransientBottomBar baseTransientBottomBar = fragment.snackbar;
            if (baseTransientBottomBar != null) {
                baseTransientBottomBar.show();
            }
        } else if (resultCode == 2) {
            String errorText = fragment.getString(R.string.task_update_task_error_snackbar_message);
            Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.task_…k_error_snackbar_message)");
            // Unlike the camera error, no second resource id is passed here.
            fragment.showSnackbar(errorText, null);
            BaseTransientBottomBar baseTransientBottomBar = fragment.snackbar;
            if (baseTransientBottomBar != null) {
                baseTransientBottomBar.show();
            }
        }
    }
}
