/*
 * Reacts to the result of an activity launched from MainActivity by branching on its result code
 * and acting through the main view model. Code 100 invokes the set-full-sync-completed use case,
 * starts the battery monitor and launches OpenHomeCoroutine. Code 101 launches
 * SyncFailedCoroutine, code 102 invokes the remove use case and finishes the activity, and every
 * other code is ignored.
 */
package app.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.priratra.ontap.MainActivity;

import app.di.CoroutineScopes;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = this.activity;
        int resultCode = result.getResultCode();
        if (resultCode != 100) {
            if (resultCode != 101) {
                if (resultCode == 102) {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    viewModel.removeFullSyncCompletedUseCase.invoke();
                    // The use case runs before finish(), so it is invoked even though the activity
                    // is closing.
                    mainActivity.finish();
                    return;
                }
                return;
            }
            MainViewModel viewModel2 = mainActivity.getViewModel();
            CoroutineScopes.launch(CoroutineScopes.of(viewModel2), new SyncFailedCoroutine(viewModel2));
            return;
        }
        MainViewModel viewModel3 = mainActivity.getViewModel();
        viewModel3.setFullSyncCompletedUseCase.invoke();
        viewModel3.batteryMonitor.start();
        CoroutineScopes.launch(CoroutineScopes.of(viewModel3), new OpenHomeCoroutine(viewModel3));
    }

    public ActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
