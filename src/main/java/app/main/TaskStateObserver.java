package app.main;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.priratra.ontap.MainActivity;
import com.priratra.ontap.quaterix.ui.QuateRixActivity;

/**
 * The action value picks the behaviour. 0 opens the performance overview and closes MainActivity;
 * other values do nothing yet.
 */
public final class TaskStateObserver implements Observer {
    public final int action;
    public final Object target;

    public TaskStateObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.action == 0) {
            MainActivity mainActivity = (MainActivity) this.target;
            if (Boolean.TRUE.equals(obj)) {
                mainActivity.startActivity(new Intent(mainActivity, QuateRixActivity.class));
                mainActivity.finish();
            }
        }
    }
}
