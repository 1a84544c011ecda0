package app.main;

import android.content.Intent;

import android.view.View;

import androidx.lifecycle.Observer;

import app.state.SuccessState;
import app.tasks.list.CoverageLauncher;
import views.ViewUtils;

import com.priratra.beesforce.R;
import com.priratra.ontap.MainActivity;
import com.priratra.ontap.routeoverview.RouteOverviewActivity;
import com.priratra.ontap.tasks.coverage.card.CoverageCard;
import com.priratra.ontap.tasks.list.TaskFragment;

import java.util.List;

/**
 * The action value picks the behaviour. 0 opens the route overview with the day challenges and
 * closes MainActivity; any other value gives a TaskFragment's coverage card the coverage tasks
 * loaded: the card shows their counter, and a tap on it or on its button opens them
 * (CoverageLauncher); without any, or unless the view model's shouldShowCoverageTasks(), the card
 * stays gone, as in the empty state.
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
            TaskFragment fragment = (TaskFragment) this.target;
            CoverageCard card = fragment.binding.coverageCard;
            List list = obj instanceof SuccessState ? (List) ((SuccessState) obj).getResult() : null;
            if (list == null || list.isEmpty() || !fragment.viewModel.shouldShowCoverageTasks()) {
                ViewUtils.gone(card);
                return;
            }
            card.setCoverageTasksCounter(list);
            CoverageLauncher launcher = new CoverageLauncher(fragment, list);
            View.OnClickListener open = view -> launcher.invoke();
            card.setOnClickListener(open);
            card.findViewById(R.id.button).setOnClickListener(open);
            ViewUtils.visible(card);
        }
    }
}
