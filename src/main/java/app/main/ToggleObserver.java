package app.main;

import androidx.lifecycle.Observer;

import com.priratra.ontap.MainActivity;

/**
 * The action value picks the behaviour. 0 opens the sync screen from MainActivity for a result,
 * which ActivityResultHandler then handles. 2 is TaskFragment's, on the end of a photo's resize
 * (true once its encrypted photos are made, false when it failed): the tasks' reload after it is
 * already started by ProcessResizeInnerCoroutine, and the fragment's "resize ongoing" dialog is
 * shown by nothing, so there is nothing to close; this does nothing more.
 */
public final class ToggleObserver implements Observer {
    public final int action;
    public final Object target;

    public ToggleObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.action == 0) {
            MainActivity mainActivity = (MainActivity) this.target;
            // The state is seeded with false, so only a true emission opens the sync screen.
            if (Boolean.TRUE.equals(obj)) {
                mainActivity.getConsentRepository().handleResult(mainActivity, null,
                        mainActivity.getSecondIntentResultLauncher());
            }
        }
    }
}
