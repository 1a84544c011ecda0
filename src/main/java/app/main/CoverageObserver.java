package app.main;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.priratra.ontap.MainActivity;
import com.priratra.ontap.routeoverview.RouteOverviewActivity;

/**
 * The action value picks the behaviour. 0 opens the route overview with the day challenges and
 * closes MainActivity; any other value renders a TaskFragment's coverage tasks, as
 * SwitchObserver's TaskFragment branch does.
 */
public final class CoverageObserver implements Observer {
    public final int action;
    public final Object target;

    public CoverageObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.action == 0) {
            MainActivity mainActivity = (MainActivity) this.target;
            if (Boolean.TRUE.equals(obj)) {
                mainActivity.startActivity(new Intent(mainActivity, RouteOverviewActivity.class));
                mainActivity.finish();
            }
        } else {
            new SwitchObserver(2, this.target).onChanged(obj);
        }
    }
}
