package app.main;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.state.LoadingState;
import app.state.SuccessState;
import app.ui.binding3.TaskCoverageBinding;
import views.ViewUtils;

import com.priratra.ontap.MainActivity;
import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.priratra.ontap.tasks.list.TaskFragment;

import java.util.List;

/**
 * The action value picks the behaviour. 0 opens the performance overview and closes MainActivity;
 * any other value renders a TaskFragment's daily tasks, as SwitchObserver renders its coverage
 * tasks: loading shows the shimmer, a loaded list goes to the daily list (an empty one, or an
 * error, shows the empty state).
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
        } else {
            TaskFragment fragment = (TaskFragment) this.target;
            if (obj instanceof LoadingState) {
                fragment.showLoadingShimmer();
                return;
            }
            fragment.hideLoadingShimmer();
            List list = obj instanceof SuccessState ? (List) ((SuccessState) obj).getResult() : null;
            if (list == null || list.isEmpty()) {
                fragment.showEmptyState();
            } else {
                fragment.taskDailyAdapter.submitList(list);
                TaskCoverageBinding binding = fragment.binding;
                ViewUtils.visible(binding.dailyTasksGroup);
                ViewUtils.visible(binding.recyclerViewTasks);
            }
        }
    }
}
