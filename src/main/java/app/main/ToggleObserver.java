package app.main;

import androidx.lifecycle.Observer;

import com.priratra.ontap.MainActivity;

/**
 * The action value picks the behaviour. 0 opens the sync screen from MainActivity for a result,
 * which ActivityResultHandler then handles; other values do nothing yet.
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
