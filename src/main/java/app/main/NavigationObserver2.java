package app.main;

import androidx.lifecycle.Observer;

import com.priratra.ontap.MainActivity;

/**
 * The action value picks the behaviour. 0 opens the visit screen (home without the bottom bar)
 * and closes MainActivity. 1 is TaskFragment's, on its view model's visit: UpdateObserver sets that
 * visit from the check-in button's and does what a new visit asks there (the reload of a reopened
 * visit, the cards expanded after a check-in), so this does nothing more.
 */
public final class NavigationObserver2 implements Observer {
    public final int action;
    public final Object target;

    public NavigationObserver2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.action == 0) {
            MainActivity mainActivity = (MainActivity) this.target;
            if (Boolean.TRUE.equals(obj)) {
                mainActivity.getJourneyRepository().launchVisit(mainActivity, null);
                mainActivity.finish();
            }
        }
    }
}
